package app.util;

import com.blankj.utilcode.util.SPUtils;
import com.dorrivik.guagua.login.api.bean.LoginDataBean;

/**
 * The signed-in account, kept in the default SharedPreferences under "login_" keys.
 */
public class UserSession {
    public static void saveLoginData(LoginDataBean data) {
        SPUtils sp = SPUtils.getInstance();
        sp.put("login_token", data.getToken());
        sp.put("login_userId", String.valueOf(data.getUserId()));
        sp.put("login_status", data.getStatus());
        sp.put("login_isTourist", data.isTourist());
    }

    public static String getToken() {
        return SPUtils.getInstance().getString("login_token");
    }

    public static String getUserId() {
        return SPUtils.getInstance().getString("login_userId");
    }

    /**
     * A tourist account (made for the device at init) is not logged in; one bound by phone or WeChat is.
     */
    public static boolean isLoggedIn() {
        return !SPUtils.getInstance().getBoolean("login_isTourist", true);
    }
}
