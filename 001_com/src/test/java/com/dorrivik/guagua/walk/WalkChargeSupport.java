/*
 * Helpers shared by the walk and charge tests. newDevice resets the install and logs in by phone,
 * returning the server-side account. settle gives pending replies time to land on the main looper.
 */
package com.dorrivik.guagua.walk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.guagua.home.HomeTestSupport;

import server.Store;

/** Shared by the walk and charge tests: a new install logged in through the app, and idling for replies that change nothing. */
public class WalkChargeSupport {
    /** A new install, logged in by phone on the app's login screen; returns the server's account. */
    public static Store.Account newDevice(String phone) throws Exception {
        HomeTestSupport.freshInstall();
        return LoginMineSupport.loginByPhone(HomeTestSupport.server(), phone);
    }

    /** Idles the main looper for a moment, for replies that should change nothing. */
    public static void settle() throws InterruptedException {
        // Fifteen rounds of idling with 20 ms sleeps give about 300 ms of real time for background
        // replies to be posted and run.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
