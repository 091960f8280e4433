package app.common.click;

import android.content.Intent;
import android.view.View;

import com.dorrivik.guagua.LoginMainActivity;

import app.util.UserSession;

/**
 * Click listeners that drop a repeated click within a second; a checked click can also send a
 * logged-out user to the login screen first.
 */
public class ClickHelper {
    private static long lastClickTime;

    public static View.OnClickListener wrapClick(View.OnClickListener listener) {
        return wrapCheckedClick(listener, false, true);
    }

    public static View.OnClickListener wrapCheckedClick(View.OnClickListener listener, boolean needLogin, boolean preventRepeat) {
        return v -> {
            long now = System.currentTimeMillis();
            if (preventRepeat && now - lastClickTime < 1000) {
                return;
            }
            lastClickTime = now;
            if (needLogin && !UserSession.isLoggedIn()) {
                v.getContext().startActivity(new Intent(v.getContext(), LoginMainActivity.class));
            } else {
                listener.onClick(v);
            }
        };
    }
}
