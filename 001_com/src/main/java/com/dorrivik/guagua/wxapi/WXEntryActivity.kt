/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent hand the intent to the SDK's
 * handleIntent, which calls back onReq or onResp on this activity. A successful auth response
 * starts a chain: trade the code for a token, fetch the user profile, then log in to the app
 * backend. The chain ends in handleLoginResponse or handleLoginError, and both finish the
 * activity. A share response posts a ShareEvent and finishes.
 */
package com.dorrivik.guagua.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import app.core.main.login.event.AccountChangedEvent
import com.dorrivik.guagua.basic.event.LoginEvent
import app.core.main.login.wechat.WxSDKUtil
import app.util.UserSession
import app.util.umeng.UmengUtils
import app.network.base.response.BaseResponse
import app.network.base.ErrorTransformer
import app.share.common.event.ShareEvent

import com.dorrivik.guagua.login.api.LoginApi
import com.dorrivik.guagua.login.api.bean.LoginDataBean
import com.dorrivik.guagua.login.api.bean.WechatTokenInfo
import com.dorrivik.guagua.login.api.bean.WechatUserInfo
import com.dorrivik.network_api.errorhandler.ExceptionHandle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPUtils

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

//app包名 + .wxapi.WXEntryActivity
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    //微信 SDK 收到一次响应之后会回调 onResp 方法。


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxSDKUtil.getInstance().getWxApi().handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first so that later getIntent calls return this intent and not the one
        // that started the activity.
        setIntent(intent)
        WxSDKUtil.getInstance().getWxApi().handleIntent(intent, this)

    }

    override fun onReq(baseReq: BaseReq) {
        Log.i("xxbdd", "WXEntryActivity xxxonReq:" + baseReq)

    }

    override fun onResp(baseResp: BaseResp) {
        // Any response type other than 1 or 2 is ignored, and the activity stays open.
        if (baseResp.type == 1) {
            if (baseResp is SendAuth.Resp) {//登录
                // Only errCode 0 goes on to the network login, and the return skips finish because
                // the chain finishes the activity when it settles. A non-zero errCode finishes at
                // once.
                if (baseResp.errCode == 0) {
                    val code = baseResp.code
                    handleWechatCode(code)
                    return
                }
                finish()
            }
        } else if (baseResp.type == 2) {//分享
            // The event carries no result data and is posted whatever errCode the share response
            // has.
            val event = ShareEvent(ShareEvent.WECHAT, null)
            EventBus.getDefault().post(event)
            finish()
        }
    }


    fun handleWechatCode(code: String) {
        // Requests run on the io scheduler and results are delivered on the main thread. If any
        // step fails, the later flatMaps are skipped and the error goes to handleLoginError.
        LoginApi.getInstance()
                .getWechatToken(code)
                .flatMap { wechatTokenInfo -> fetchWechatUserInfo(wechatTokenInfo) }
                .flatMap { wechatUserInfo ->
                    this.loginWithWechat(wechatUserInfo)
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(ErrorTransformer())
                .subscribe(Consumer<BaseResponse<LoginDataBean>> { loginDataBean -> handleLoginResponse(loginDataBean) }, Consumer<Throwable> { throwable -> handleLoginError(throwable) })
    }

    //1.获取用户个人信息
    fun fetchWechatUserInfo(wechatTokenInfo: WechatTokenInfo): Observable<WechatUserInfo> {
        return LoginApi.getInstance().getWechatUserInfo(wechatTokenInfo)
    }

    fun loginWithWechat(wechatUserInfo: WechatUserInfo): Observable<BaseResponse<LoginDataBean>> {
        val unionId = wechatUserInfo.unionId
        val openId = wechatUserInfo.openId
        val headImgUrl = wechatUserInfo.headImgUrl
        val nickname = wechatUserInfo.nickname

        // The flag is read with false as its default and sent to the backend along with the
        // profile fields.
        val justBound = SPUtils.getInstance().getBoolean("just_bound_wechat", false)
        //2.微信登录
        return LoginApi.getInstance().loginWithWechat(unionId, openId, headImgUrl, nickname, justBound)
    }


    fun handleLoginResponse(loginDataBeanBaseResponse: BaseResponse<LoginDataBean>) {
        val loginData = loginDataBeanBaseResponse.data
        // When data is null, nothing is saved or posted, but the activity still finishes.
        // AccountChangedEvent is posted before LoginEvent, and both follow saveLoginData.
        if (loginData != null) {
            UserSession.saveLoginData(loginData)
            UmengUtils.onSignIn(loginData.userId.toString())
            EventBus.getDefault().post(AccountChangedEvent())//登录状态变化
            EventBus.getDefault().post(LoginEvent("wx entry"))//登录成功
        }

        finish()
    }

    fun handleLoginError(throwable: Throwable) {
        if (throwable is ExceptionHandle.ResponseThrowable) {
            // Only ResponseThrowable messages are passed on to ToastUtils.showLong. Other errors are only
            // printed.
            ToastUtils.showLong(throwable.message)
        }
        // Every error prints its stack trace and finishes the activity, whether or not a toast was
        // shown.
        throwable.printStackTrace()
        finish()
    }


}
