/*
 * Holds top-level setup functions for an Application. initAdSdks configures several ad SDKs, and
 * putOaid forwards an OAID to DyAdApi. initThirdPartySdks starts the novel, task-wall and
 * analytics helpers, while initAppSettings sets up shared utilities and stores app identifiers in
 * SPUtils. They keep no state of their own, and their order relative to each other is left to the
 * caller.
 */
package app.init

import android.app.Application
import android.view.Gravity

import com.talmetec.sdk.client.AdRequest
import com.talmetec.sdk.client.SdkConfiguration
import com.baidu.mobads.AdView
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.duoyou.task.openapi.DyAdApi
import com.kongzue.dialog.util.DialogSettings
import com.lechuan.midunovel.view.FoxSDK
import com.qq.e.R
import com.qq.e.comm.managers.GDTADManager
import com.sigmob.windad.WindAdOptions
import com.sigmob.windad.WindAds
import com.tencent.mmkv.MMKV
import com.xianwan.sdklibrary.helper.XWAdSdk

import app.AppConfig
import app.network.config.NetworkConfig
import app.util.umeng.UmengUtils

import app.common.AppContext
import base.helper.SdkHelper

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.SPUtils

import logger.LogUtils
import startup.AppInitializer

import vallavel.com.novel.manager.NovelSdk

fun initAdSdks(app: Application) {
    // The name comes from the R class imported from com.qq.e and is reused as the TTAdSdk app
    // name.
    val appName = app.resources.getString(R.string.app_name)

    //穿山甲初始化
    val ttConfig = TTAdConfig.Builder()
            .appId("YOUR_PANGLE_APP_ID")
            .appName(appName)
            .titleBarTheme(1)
            .allowShowNotify(true)
            .allowShowPageWhenScreenLock(true)
            .debug(false)
            .directDownloadNetworkType(4, 1)
            .supportMultiProcess(false)
            .needClearTaskReset()
            .useTextureView(true)
            .build()
    // The config is fully built, debug off and multi-process support off, before TTAdSdk.init
    // receives it.
    TTAdSdk.init(app, ttConfig)

    //广点通初始化
    GDTADManager.getInstance().initWith(app, "YOUR_GDT_APP_ID")

    //sigmob初始化
    val options = WindAdOptions("YOUR_SIGMOB_APP_ID", "YOUR_SIGMOB_APP_KEY")
    // WindAdOptions carries both the app id and the key into startWithOptions.
    WindAds.sharedAds().startWithOptions(app, options)

    //初始化Sdk
    AdView.setAppSid(app, "YOUR_BAIDU_APP_SID") //修改成自己的ID

    //广告Sdk初始化
    AdRequest.init(
        app, SdkConfiguration.Builder()
            .setPrintLog(false) // 是否打印日志， 正式包设置为false
            .setAppName("com.dorrivik.guagua") // 应用名
            .build()
    )
}

/****************OAID数据赋值****************************/
fun putOaid(app: Application, oaid: String) {
    // Only DyAdApi receives the OAID here; no other SDK in this file is given it.
    DyAdApi.getDyAdApi().putOAID(app, oaid); //oaid开放数据初始化
}


fun initThirdPartySdks(app: Application) {
    //小说
    FoxSDK.init(app)

    // AppInitializer gets the Application between FoxSDK and the XWAdSdk setup.
    AppInitializer.init(app)

    // Logging is switched off before init, and NovelSdk.setDebug likewise precedes NovelSdk.init.
    XWAdSdk.showLOG(false)
    XWAdSdk.init(app, "YOUR_XIANWAN_APP_ID", "YOUR_XIANWAN_APP_SECRET")
    //duoyou初始化
    DyAdApi.getDyAdApi().init(app, "YOUR_DUOYOU_APP_ID", "YOUR_DUOYOU_APP_SECRET");
    //小说Sdk初始化
    NovelSdk.setDebug(false)
    NovelSdk.init(app, "YOUR_NOVEL_APP_ID", "YOUR_NOVEL_APP_SECRET")
    UmengUtils.init(app)
}
 
/**
 * 初始化app的各种配置，包括Debug、Release和各种工具类或其他sdk的初始化。
 *
 * @param app app的引用
 */
fun initAppSettings(app: Application) {
    //全局Context
    AppContext.init(app)

    //log工具类
    LogUtils.init(app.getResources().getString(R.string.app_name), false)

    //公用Utils类初始化
    Utils.init(app)

    //toast工具类设置位置在中间
    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, -1, -1)

    // SdkHelper.init runs after Utils.init and before the network and MMKV setup.
    SdkHelper.init(app)

    //网络参数配置
    NetworkConfig.init(AppConfig())

    //快速储存kv工具
    MMKV.initialize(app)

    //Dialog主题设置
    DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
    // The style and blur flags are set first so that DialogSettings.init sees them.
    DialogSettings.isUseBlur = false
    DialogSettings.init()

    // These writes come after Utils.init, which the blankj utilities need for their Application
    // context. The version code is stored as a String, so readers must fetch it with getString.
    SPUtils.getInstance().put("app_application_id", "com.dorrivik.wtjs")
    SPUtils.getInstance().put("app_version_code", 2000004.toString())
    SPUtils.getInstance().put("app_version_name", "2.0.4")
}

fun reserved() {}
