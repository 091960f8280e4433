package com.dorrivik.guagua;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dorrivik.guagua.login.api.LoginApi;
import com.dorrivik.guagua.login.api.bean.LoginDataBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.AppConfig;
import app.network.base.observer.ApiObserver;
import app.network.base.response.BaseResponse;
import app.network.config.NetworkConfig;
import app.util.UserSession;
import server.Server;
import server.Store;

/** Shared setup of the login and mine tests: the local server, the app's settings, and waiting. */
public class LoginMineSupport {
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    static {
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
        Utils.init(RuntimeEnvironment.getApplication());
        NetworkConfig.init(new AppConfig());
        // blankj keeps its SPUtils across tests: start each with a new device and no session
        SPUtils.getInstance().clear();
        return server;
    }

    /** Idles the main looper until the condition holds, for at most 5 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** The text of the latest toast (blankj's toasts carry it in their own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The last SMS code the server printed for the phone, or null. */
    public static String smsCode(String phone) {
        Matcher matcher = Pattern.compile("\\[sms] " + phone + ": (\\d{6})").matcher(console.toString());
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }

    /** Logs in by phone through the login API, as LoginViewModel keeps it; returns the server's account. */
    public static Store.Account loginByPhone(Server server, String phone) throws Exception {
        LoginApi.getInstance().sendSMSCode(phone, new ApiObserver<BaseResponse<Object>>(null) {
            @Override
            public void onNext(BaseResponse<Object> response) {
            }
        });
        await(() -> smsCode(phone) != null);
        AtomicReference<LoginDataBean> login = new AtomicReference<>();
        LoginApi.getInstance().loginWithPhone(phone, smsCode(phone), false, new ApiObserver<BaseResponse<LoginDataBean>>(null) {
            @Override
            public void onNext(BaseResponse<LoginDataBean> response) {
                login.set(response.getData());
            }
        });
        await(() -> login.get() != null);
        UserSession.saveLoginData(login.get());
        return server.store.accountForDevice(NetworkConfig.getAppConfig().getDeviceToken());
    }
}
