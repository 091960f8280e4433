/*
 * Prepares the video tests: a fresh local server with cleared preferences, Rx timers routed onto
 * Robolectric's main looper, and direct form POSTs whose encrypted replies are decoded.
 * timersOnLooperClock depends on call order. The Home and Mine APIs are built first, then the
 * scheduler hook is set, and then VideoApi is created under it.
 */
package com.dorrivik.guagua.video;

import android.os.SystemClock;

import com.blankj.utilcode.util.SPUtils;
import com.dorrivik.guagua.home.api.HomeApi;
import com.dorrivik.guagua.mine.api.MineApi;
import com.dorrivik.guagua.video.api.VideoApi;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.core.network.crypto.CryptoUtils;
import app.network.config.NetworkConfig;
import app.util.UserSession;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.Server;

/** The video tests' setup: the in-process server and Rx timers on Robolectric's clock. */
public final class VideoTestSupport {
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Starts the server for a new device (the server opens its account on its first call). */
    public static void start() throws IOException {
        Server.local();
        // Clearing the app's stored preferences makes the app present itself as a new device.
        SPUtils.getInstance().clear();
    }

    /**
     * Runs Rx timers made from now on by Robolectric's clock (idleFor): the small-video timers and VideoApi's one-second
     * request throttle; the other APIs keep real time. RxJavaPlugins.reset() ends it.
     */
    public static void timersOnLooperClock() {
        // Created before the hook is set, so these singletons keep whatever real-time scheduler
        // they obtain when built.
        HomeApi.getInstance();
        MineApi.getInstance();
        // The handler ignores the default scheduler it is given and always returns LOOPER_CLOCK.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> LOOPER_CLOCK);
        // Touching the singleton forces its creation now, after the hook, so whatever it takes
        // from the computation scheduler is the looper-clocked one.
        VideoApi.INSTANCE.hashCode();
    }

    /** A POST to the server as this device makes it; returns the reply's data. */
    public static JsonElement post(String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        // form holds a name and a value in turn; an odd count makes form[i + 1] run past the
        // array's end.
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request request = new Request.Builder().url(Server.local().url() + path).post(body.build())
                .header("deviceToken", NetworkConfig.getAppConfig().getDeviceToken())
                .header("token", UserSession.getToken()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            // The reply's outer JSON carries an encrypted string under data; that string is
            // decrypted with CryptoUtils and parsed, and its own data element is returned.
            String data = JsonParser.parseString(response.body().string()).getAsJsonObject().get("data").getAsString();
            return JsonParser.parseString(CryptoUtils.decrypt(data)).getAsJsonObject().get("data");
        }
    }

    /** Rx's computation scheduler on the main looper, timed by Robolectric's clock, so idleFor runs the app's intervals. */
    private static final Scheduler LOOPER_CLOCK = new Scheduler() {
        @Override
        public Worker createWorker() {
            Worker main = AndroidSchedulers.mainThread().createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    return main.schedule(run, delay, unit);
                }

                @Override
                public long now(TimeUnit unit) {
                    // Reporting uptime, the clock Robolectric advances in idleFor, keeps Rx's idea
                    // of now in step with the delays the looper runs.
                    return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
                }

                @Override
                public void dispose() {
                    main.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return main.isDisposed();
                }
            };
        }
    };
}
