/*
 * Helpers for Robolectric tests that drive the real login screen against the local server. Stdout
 * is teed into a buffer so the SMS code the server prints can be read back, await polls while
 * idling the main looper, and toast reads the latest toast's text.
 */
package com.dorrivik.guagua;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.dorrivik.guagua.login.MobileLoginActivity;
import com.dorrivik.wtjs.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.network.config.NetworkConfig;
import server.Server;
import server.Store;

/** Shared setup of the login and mine tests: the local server, the app's settings, and waiting. */
public class LoginMineSupport {
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    static {
        // Every byte still reaches the real stdout and is also copied into console; the static
        // block runs once per class load, so the tee is installed once.
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                out.write(b);
                console.write(b);
            }
        }, true));
    }

    public static Server setUp() throws Exception {
        Server server = Server.local();
        // blankj keeps its SPUtils across tests: start each with a new device and no session
        SPUtils.getInstance().clear();
        return server;
    }

    /** Idles the main looper until the condition holds, for at most 5 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of idling plus a 20 ms sleep make the 5 s; the sleep gives other threads time
        // to post work to the looper.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle before the assert, so a condition that is still false fails the test
        // instead of returning quietly.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** The text of the latest toast (blankj's toasts carry it in their own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Falls back to the shadow's recorded text when there is no toast, no view or no message
        // view.
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The last SMS code the server printed for the phone, or null. */
    public static String smsCode(String phone) {
        // Matches lines such as "[sms] <phone>: 123456"; the loop keeps the last match, so the
        // newest code wins.
        Matcher matcher = Pattern.compile("\\[sms] " + phone + ": (\\d{6})").matcher(console.toString());
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }

    /** Logs in by phone on the app's login screen; returns the server's account. */
    public static Store.Account loginByPhone(Server server, String phone) throws Exception {
        MobileLoginActivity screen = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.phoneInput)).setText(phone);
        console.reset(); // a code sent to the phone before is used up
        screen.findViewById(R.id.sendCodeButton).performClick();
        // The code arrives asynchronously through the server's printout, so the helper waits for
        // it before typing it in.
        await(() -> smsCode(phone) != null);
        ((EditText) screen.findViewById(R.id.codeInput)).setText(smsCode(phone));
        screen.findViewById(R.id.loginButton).performClick();
        // The login screen finishes on success; the account is then looked up by the device token
        // the app stored.
        await(screen::isFinishing);
        return server.store.accountForDevice(NetworkConfig.getAppConfig().getDeviceToken());
    }
}
