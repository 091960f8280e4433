package com.dorrivik.guagua.walk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dorrivik.network_api.errorhandler.ExceptionHandle;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;

import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.AppConfig;
import app.base.presenter.BasePresenter;
import app.network.base.observer.ApiObserver;
import app.network.config.NetworkConfig;
import server.Server;

/** Shared by the walk and charge tests: the local server, a fresh device account, and waiting for replies. */
public class WalkChargeSupport {
    public static class Result<T> extends ApiObserver<T> {
        public T data;
        public ExceptionHandle.ResponseThrowable error;

        public Result() {
            super(null);
        }

        @Override
        public void onNext(T t) {
            data = t;
        }

        @Override
        public void onError(ExceptionHandle.ResponseThrowable e) {
            error = e;
        }
    }

    /** The last result or error a presenter reported. */
    public static class Last implements BasePresenter.Callback<Object> {
        public Object data;
        public String error;

        @Override
        public void onSuccess(BasePresenter<?> source, Object data) {
            this.data = data;
        }

        @Override
        public void onError(BasePresenter<?> source, String msg) {
            error = msg;
        }

        public void await(Runnable request) throws InterruptedException {
            data = error = null;
            request.run();
            WalkChargeSupport.await(() -> data != null || error != null);
        }
    }

    /** Starts the server, and gives this test a device of its own, logged in or a tourist. */
    public static void newDevice(boolean loggedIn) throws Exception {
        Server.local();
        Utils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        NetworkConfig.init(new AppConfig());
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("device_token", UUID.randomUUID().toString());
        SPUtils.getInstance().put("login_status", 0);
        SPUtils.getInstance().put("login_isTourist", !loggedIn);
        Server.local().store.accountForDevice(NetworkConfig.getAppConfig().getDeviceToken());
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper for a moment, for replies that should change nothing. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static <T> Result<T> call(Consumer<Result<T>> request) throws InterruptedException {
        Result<T> result = new Result<>();
        request.accept(result);
        await(() -> result.data != null || result.error != null);
        return result;
    }
}
