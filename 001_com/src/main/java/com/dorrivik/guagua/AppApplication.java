package com.dorrivik.guagua;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.dorrivik.guagua.home.bean.SyncChargeBean;

import app.init.SdkInitKt;

/**
 * The app: runs the start-up of SdkInit and holds the app-wide state.
 */
public class AppApplication extends Application {
    private static AppApplication instance;

    /**
     * Set from the server's tab list (DynamicTabConfig): true when the tabs hold no MINE tab.
     */
    private boolean showAll;
    private SyncChargeBean mSyncChargeBean;
    private HttpProxyCacheServer proxy;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SdkInitKt.initAppSettings(this);
        SdkInitKt.initAdSdks(this);
        SdkInitKt.initThirdPartySdks(this);
        // No OAID provider runs in the app, so the task SDK gets an empty one.
        SdkInitKt.putOaid(this, "");
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public SyncChargeBean getmSyncChargeBean() {
        return mSyncChargeBean;
    }

    public void setmSyncChargeBean(SyncChargeBean mSyncChargeBean) {
        this.mSyncChargeBean = mSyncChargeBean;
    }

    /**
     * The one video cache proxy of the app, made on first use.
     */
    public HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }
}
