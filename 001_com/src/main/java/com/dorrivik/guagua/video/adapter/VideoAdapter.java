/*
 * Binds a RecyclerView feed that mixes video rows (item type 2) and ad rows (item type 1), and
 * keeps a separate queue of upcoming videos. convert dispatches on the item type. Video rows set
 * up a VideoHomePlayer with a cached proxy URL and pass its callbacks on to videoListener. Ad rows
 * either reattach the ad already stored on the bean or start loading one. Ads come from two SDKs,
 * an express-ad source (TTAdSdk) and a unified native source (NativeUnifiedAD), and a failure in
 * one hands over to the other while retryCount allows it. The four static ad lists are shared by
 * every adapter instance, and destroyAllAds destroys and empties all of them.
 */
package com.dorrivik.guagua.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.guagua.AppApplication;
import com.dorrivik.guagua.customView.VideoHomePlayer;
import com.dorrivik.guagua.customView.jzvd.JZMediaIjk;
import com.dorrivik.guagua.customView.jzvd.OnVideoListener;
import com.dorrivik.guagua.smallvideo.bean.VideoDataBean;
import com.dorrivik.guagua.video.api.VideoApi;
import com.dorrivik.network_api.errorhandler.ExceptionHandle;
import com.dorrivik.wtjs.R;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import app.lib.common.ui.popup.MoreMenuPopup;
import app.lib.common.util.NumberFormatUtils;
import app.util.UserSession;
import app.util.config.AdConfigHolder;
import app.network.base.observer.ApiObserver;
import app.network.base.response.BaseResponse;
import app.weather.ui.ScreenUtils;
import lib.base.common.util.ToastHelper;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.module.LoadMoreModule;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class VideoAdapter extends BaseMultiItemQuickAdapter<VideoDataBean, BaseViewHolder> implements LoadMoreModule {

    private final static String TAG = "NativeUnifiedAD";
    /**
     * Static, so shared by all adapter instances; in this class feedAds and feedAdsBackup are only
     * drained, by destroyAllAds.
     */
    public final static List<NativeUnifiedADData> feedAds = new ArrayList<>();
    public final static List<NativeUnifiedADData> feedAdsBackup = new ArrayList<>();
    /**
     * Pool of preloaded, already-rendered express ads waiting for an ad row; bindExpressAd takes
     * from its head.
     */
    public final static List<TTNativeExpressAd> expressAds = new ArrayList<>();
    /**
     * Express ads handed to rows, kept here so destroyAllAds can still destroy them after they
     * leave the pool.
     */
    public final static List<TTNativeExpressAd> usedExpressAds = new ArrayList<>();

    /**
     * A value of -1 selects the recommend feed: takeNextVideo then refills through
     * loadRecommendList instead of loadVideoList.
     */
    public int categoryId;
    /**
     * Queue of upcoming videos read by takeNextVideo, separate from the adapter's displayed data;
     * network refills replace this reference rather than adding to it.
     */
    public List<VideoDataBean> videoList = new ArrayList<>();
    /**
     * Receives the player events forwarded from each video row; every forward is skipped while it
     * is null.
     */
    public OnVideoListener videoListener;
    /**
     * Failure counter shared by all rows of this adapter; each fallback check post-increments it,
     * so values 0, 1 and 2 pass and three fallbacks happen in total.
     */
    public int retryCount = 0;

    public Context context;

    /**
     * Registers type 1 with the ad row layout and type 2 with the video row layout, but only when
     * a RecyclerView is passed; the view itself is not stored.
     */
    public VideoAdapter(Context context, int categoryId, List<VideoDataBean> data, RecyclerView list) {
        super(data);
        this.categoryId = categoryId;
        this.context = context;
        if (list != null) {
            addItemType(1, R.layout.item_video_home_ad);
            addItemType(2, R.layout.item_video_home);
        }
    }

    /**
     * Shows the more-options popup only when context is an Activity; for any other context the tap
     * does nothing.
     */
    private void showMoreMenu(VideoDataBean bean, BaseViewHolder holder, View view, View v) {
        if (context instanceof Activity) {
            MoreMenuPopup moreMenuPopup = new MoreMenuPopup((Activity) context);
            moreMenuPopup.setOnChoiceListener(s -> {
                // The not-interested choice removes the bean from the adapter data; any other
                // choice only shows a toast.
                if (TextUtils.equals(s, "不感兴趣")) {
                    List<VideoDataBean> data = getData();
                    data.remove(bean);
                    // Uses the holder's current layout position, so removal matches the row the
                    // menu was opened from even if rows above it have changed.
                    notifyItemRemoved(holder.getLayoutPosition());
                } else {
                    ToastHelper.show("举报成功");
                }
            });
            moreMenuPopup.show(view);
        }
    }

    /** Called by the splash; it sends no feed-ad request. */
    public static void noop() {
    }

    /**
     * Requests two feed express ads as wide as the app screen and renders each one as it arrives,
     * so bindExpressAd can use them at once through getExpressAdView; no interaction listener is
     * set on these.
     */
    public static void preloadExpressAds() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("PANGLE_FEED_CODE_ID")
                .setExpressViewAcceptedSize(com.blankj.utilcode.util.ScreenUtils.getAppScreenWidth(), 0)
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .build();
        TTAdSdk.getAdManager().createAdNative(AppApplication.getInstance()).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "广告onError" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty or null result is logged like an error, and the pool keeps whatever it
                // already held.
                if (list != null && list.size() > 0) {
                    expressAds.addAll(list);
                    for (TTNativeExpressAd ad : list) {
                        ad.render();
                    }
                } else {
                    Log.e(TAG, "广告onError");
                }
            }
        });
    }

    /**
     * Destroys each ad in the four static lists and removes it through the iterator. This empties
     * the lists while they are being walked without a ConcurrentModificationException.
     */
    public static void destroyAllAds() {
        Iterator<TTNativeExpressAd> expressAdIterator = expressAds.iterator();
        while (expressAdIterator.hasNext()) {
            expressAdIterator.next().destroy();
            expressAdIterator.remove();
        }
        Iterator<TTNativeExpressAd> usedExpressAdIterator = usedExpressAds.iterator();
        while (usedExpressAdIterator.hasNext()) {
            usedExpressAdIterator.next().destroy();
            usedExpressAdIterator.remove();
        }
        Iterator<NativeUnifiedADData> feedAdIterator = feedAds.iterator();
        while (feedAdIterator.hasNext()) {
            feedAdIterator.next().destroy();
            feedAdIterator.remove();
        }
        Iterator<NativeUnifiedADData> feedAdsBackupIterator = feedAdsBackup.iterator();
        while (feedAdsBackupIterator.hasNext()) {
            feedAdsBackupIterator.next().destroy();
            feedAdsBackupIterator.remove();
        }
    }

    /**
     * Pops the head of videoList, or returns null when it is empty. With 3 queued entries, one is
     * returned and 2 remain, which triggers a refill.
     */
    public VideoDataBean takeNextVideo() {
        VideoDataBean data = null;
        if (videoList.size() > 0) {
            data = videoList.get(0);
            videoList.remove(0);
        }
        // The refill is asynchronous and replaces videoList when it lands, so the entries still
        // queued at that moment are dropped rather than kept.
        if (videoList.size() <= 2) {
            if (categoryId == -1) {
                loadRecommendList();
            } else {
                loadVideoList(categoryId);
            }
        }
        return data;
    }

    /**
     * Fetches the recommend list with the current session token. On success it sets videoList
     * through the rule stated at the assignment.
     */
    public final void loadRecommendList() {
        String token = UserSession.getToken();
        VideoApi.INSTANCE.getRecommendList(
                token, new ApiObserver<BaseResponse<List<VideoDataBean>>>(null) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // Errors are only logged; videoList stays as it was.
                        Log.e("video", "get recommend list error", e);
                    }

                    @Override
                    public void onNext(BaseResponse<List<VideoDataBean>> dataBaseResponse) {
                        Log.e("video", String.valueOf(dataBaseResponse.getData()));
                        if (CollectionUtils.isNotEmpty(dataBaseResponse.getData())) {
                            // Replaces the whole queue rather than appending, so unplayed entries
                            // are dropped. This only happens when CollectionUtils.isNotEmpty accepts the response data.
                            videoList = dataBaseResponse.getData();
                        }
                    }
                });
    }


    /**
     * Loads one banner express ad into viewGroup and reveals view once it has rendered. The
     * viewGroup tag holds the banner currently owned by this row.
     */
    public void loadBannerAd(BaseViewHolder holder, ViewGroup viewGroup, View view) {


        // Sizes the banner to the screen width minus 16, at a 640:100 aspect. A 1080-wide screen
        // gives 1064 × 166.25.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("PANGLE_BANNER_CODE_ID")
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth() - 16, (ScreenUtils.getScreenWidth() - 16) * 100f / 640f)
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build();
        TTAdSdk.getAdManager().createAdNative(context).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("ad", message);

            }


            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // With no ad, the row keeps its current banner state and view stays as it was.
                if (list == null || list.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = list.get(0);
                // The holder's earlier banner is destroyed, not only its view removed; onRelease
                // destroys this one.
                if (viewGroup.getTag() instanceof TTNativeExpressAd) ((TTNativeExpressAd) viewGroup.getTag()).destroy();
                viewGroup.setTag(ad);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        //广告点击
                    }


                    @Override
                    public void onAdShow(View view, int type) {
                        //广告展示
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View adView, float width, float height) {
                        // Replaces any earlier banner. Then the container slides in from an x
                        // offset of com.blankj.utilcode.util.ScreenUtils.getAppScreenWidth() to 0 over 1000 ms.
                        viewGroup.removeAllViews();
                        viewGroup.addView(adView);
                        view.setVisibility(View.VISIBLE);
                        TranslateAnimation translateAnimation = new TranslateAnimation(com.blankj.utilcode.util.ScreenUtils.getAppScreenWidth(), 0, 0, 0);
                        translateAnimation.setDuration(1000);
                        translateAnimation.setInterpolator(new DecelerateInterpolator());
                        viewGroup.startAnimation(translateAnimation);
                    }
                });
                ad.render();
            }
        });

    }


    /**
     * Gives the row an ad from the preloaded pool. When the pool is empty it falls back to a
     * one-off request through loadExpressAd.
     */
    public final void bindExpressAd(BaseViewHolder holder, VideoDataBean videoDataBean) {
        if (expressAds.size() == 0) {
            loadExpressAd(holder, videoDataBean);
            return;
        }

        // Runs only when the pool holds exactly one ad, so a refill starts before this take
        // empties it.
        if (expressAds.size() <= 1) {
            preloadExpressAds();
        }
        ViewGroup adViewGroup = holder.getView(R.id.layout_ad);
        adViewGroup.setVisibility(View.VISIBLE);
        adViewGroup.removeAllViews();
        holder.setVisible(R.id.item_video_home_gdt_native_unified_ad_root_fl, false);
        // Moves the ad from the pool into usedExpressAds, so destroyAllAds still reaches it after
        // it is shown.
        TTNativeExpressAd expressAd = expressAds.remove(0);
        usedExpressAds.add(expressAd);
        attachExpressView(expressAd.getExpressAdView(), holder);
        // Stored on the bean so a later convert of the same item reattaches this ad instead of
        // loading a new one.
        videoDataBean.setAdBean(expressAd);
    }

    /**
     * Clears the row's ad container and hides the unified-ad frame, then requests one express ad.
     * The row shows it only after onRenderSuccess.
     */
    public final void loadExpressAd(BaseViewHolder holder, VideoDataBean videoDataBean) {

        ViewGroup adViewGroup = holder.getView(R.id.layout_ad);
        adViewGroup.setVisibility(View.VISIBLE);
        adViewGroup.removeAllViews();
        holder.setVisible(R.id.item_video_home_gdt_native_unified_ad_root_fl, false);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("PANGLE_FEED_CODE_ID")
                .setExpressViewAcceptedSize(com.blankj.utilcode.util.ScreenUtils.getAppScreenWidth(), 0)
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build();
        TTAdSdk.getAdManager().createAdNative(context).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "广告onError" + message);
                // Hands over to the unified native source. That path can hand back through
                // bindExpressAd, so the two sources alternate until retryCount reaches 3.
                if (retryCount++ < 3) {
                    loadGdtFeedAd(holder, videoDataBean);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list != null && list.size() > 0) {
                    TTNativeExpressAd ad = list.get(0);
                    // Tracked before rendering, so destroyAllAds destroys it even if rendering
                    // fails.
                    usedExpressAds.add(ad);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            //广告点击
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            //广告展示
                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            Log.e(TAG, "广告列表2render failed, " + message);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // The bean gets its ad only on successful render. If rendering fails,
                            // the item keeps no ad bean, and the next convert loads again.
                            attachExpressView(view, holder);
                            videoDataBean.setAdBean(ad);
                        }
                    });
                    ad.render();
                } else {
                    Log.e(TAG, "广告onError");
                    if (retryCount++ < 3) {
                        loadGdtFeedAd(holder, videoDataBean);
                    }

                }
            }
        });
    }

    /**
     * Switches the row to the unified native layout and requests one ad from NativeUnifiedAD. The
     * express container is set INVISIBLE rather than GONE, so it keeps its space.
     */
    public final void loadGdtFeedAd(BaseViewHolder holder, VideoDataBean videoDataBean) {
        ViewGroup adViewGroup = holder.getView(R.id.layout_ad);
        adViewGroup.setVisibility(View.INVISIBLE);
        adViewGroup.removeAllViews();

        holder.setVisible(R.id.item_video_home_gdt_native_unified_ad_root_fl, true);
        // Shows a random view count below 100000 with the suffix; convert overwrites this text
        // right after it calls loadAdForItem.
        holder.setText(R.id.tv_look_num, NumberFormatUtils.format((int) (Math.random() * 100000)) + "万");

        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(context, "GDT_FEED_POS_ID", new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "广告加载失败 error code :" + adError.getErrorCode() + "  error msg: " + adError.getErrorMsg());
                // Falls back to the express source. bindExpressAd may use a pooled ad or call
                // loadExpressAd again.
                if (retryCount++ < 3) {
                    bindExpressAd(holder, videoDataBean);
                }

            }

            /**
             * 广告加载成功，进行数据绑定
             */
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (list == null || list.size() == 0) {
                    Log.d(TAG, "获取Feed广告返回空");
                    if (retryCount++ < 3) {
                        bindExpressAd(holder, videoDataBean);
                    }
                    return;
                }

                // Only the first returned ad is used, and it is stored on the bean before binding
                // so rebinding can reuse it.
                NativeUnifiedADData adData = list.get(0);
                videoDataBean.setAdBean(adData);
                bindFeedAd(adData, holder);
            }
        });
        //设置广告视频播放策略
        nativeUnifiedAD.setVideoPlayPolicy(1);
        //设置视频广告容器的渲染方式
        nativeUnifiedAD.setVideoADContainerRender(1);
        // Requests a single ad; the listener above receives the result.
        nativeUnifiedAD.loadData(1);
    }

    /**
     * AdConfigHolder.nextFeedAdType picks the source for this row. Types for which isCsjType is
     * true go to the express source, and all others go to the unified native source.
     */
    public final void loadAdForItem(BaseViewHolder holder, VideoDataBean videoDataBean) {
        int type = AdConfigHolder.nextFeedAdType();
        if (AdConfigHolder.isCsjType(type)) {
            loadExpressAd(holder, videoDataBean);
        } else {
            loadGdtFeedAd(holder, videoDataBean);
        }
    }

    public final void logFeedAdInfo(NativeUnifiedADData adData, BaseViewHolder holder) {
        if (context instanceof Activity) {
            Log.e("xxxxx", adData.getImgUrl() + "");
            ((Activity) context).isDestroyed();
        }
    }

    /**
     * Shows an express ad view in the row's ad container at full width, and hides the duration,
     * the mask and the unified-ad title. Any exception is printed and the row is left as it was.
     */
    public final void attachExpressView(View view, BaseViewHolder holder) {

        try {
            ViewGroup adViewGroup = holder.getView(R.id.layout_ad);
            adViewGroup.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.item_video_home_gdt_native_unified_ad_root_fl, false);
            ViewGroup.LayoutParams layoutParams = adViewGroup.getLayoutParams();
            // Full width, with height following the ad.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            adViewGroup.setLayoutParams(layoutParams);
            holder.setVisible(R.id.tv_time, false);
            holder.setVisible(R.id.iv_ad_mask, false);
            holder.setVisible(R.id.tv_ad_title, false);
            // A View can have only one parent, and Android throws if it is added to a second one.
            // A recycled ad view is therefore first removed from its old container.
            ViewGroup viewParent = (ViewGroup) view.getParent();
            if (viewParent != null) {
                viewParent.removeAllViews();
            }
            adViewGroup.addView(view);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setVideoListener(OnVideoListener videoListener) {
        this.videoListener = videoListener;
    }


    /**
     * Builds the unified native ad row: it inflates the poster layout into the NativeAdContainer,
     * loads the image with Glide and registers the click targets.
     */
    public final void bindFeedAd(NativeUnifiedADData ad, BaseViewHolder helper) {

        // Skips binding when ActivityUtils.isActivityAlive rejects the context.
        if (!com.blankj.utilcode.util.ActivityUtils.isActivityAlive(context)) {
            return;
        }
        NativeAdContainer root = helper.getView(R.id.native_ad_container);
        root.removeAllViews();
        // The root is cleared first, so rebinding a recycled holder never stacks a second poster
        // layout.
        View view = View.inflate(context, R.layout.gdt_ad_big_child, null);
        root.addView(view);

        helper.setVisible(R.id.tv_ad_title, true);
        helper.setText(R.id.tv_ad_title, ad.getTitle());
        ViewGroup adViewGroup = helper.getView(R.id.layout_ad);
        adViewGroup.setVisibility(View.INVISIBLE);
        adViewGroup.removeAllViews();
        helper.setVisible(R.id.item_video_home_gdt_native_unified_ad_root_fl, true);
        logFeedAdInfo(ad, helper);
        ImageView imageView = view.findViewById(R.id.img_poster);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(context).load(ad.getImgUrl()).into(imageView);

        List<View> clickViews = new ArrayList<>();
        TextView tvAction = helper.getView(R.id.tv_action);
        clickViews.add(imageView);
        clickViews.add(helper.getView(R.id.layout_to_detail));
        // Sets the action label now; the status listener below refreshes it as download state
        // changes.
        updateAdButtonText(tvAction, ad);
        NativeAdContainer container = helper.getView(R.id.cl_all);

        // The poster image and the layout_to_detail view are registered as the views that report
        // clicks on the ad.
        ad.bindAdToView(context, root, null, clickViews);
        ad.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                Log.d(TAG, "广告曝光");
            }

            @Override
            public void onADClicked() {
                Log.d(TAG, "广告被点击");
            }

            @Override
            public void onADError(AdError error) {
                Log.e(TAG,
                        "错误回调 error code :" + error.getErrorCode() + "  error msg: " + error.getErrorMsg());
            }

            @Override
            public void onADStatusChanged() {
                // 应用下载类广告的状态发生变化时会有相应回调
                updateAdButtonText(tvAction, ad);
            }
        });
    }

    /**
     * Maps the ad's app status to the action label. Non-app ads and unlisted status codes get the
     * browse label.
     */
    public final void updateAdButtonText(TextView button, NativeUnifiedADData data) {
        if (!data.isAppAd()) {
            button.setText("浏览");
            return;
        }
        switch (data.getAppStatus()) {
            case 0: // 应用未下载
                button.setText("立即下载");
                break;
            case 1:
                button.setText("启动");
                break;
            case 2:
                button.setText("更新");
                break;
            case 4:
                // Shows the download progress as a percentage; a progress of 42 gives "42%".
                button.setText(data.getProgress() + "%");
                break;
            case 8: // 应用下载完成
                button.setText("安装");
                break;
            case 16: // 下载失败，重新下载
                button.setText("下载失败，重新下载");
                break;
            default:
                button.setText("浏览");
                break;
        }
    }


    /**
     * Returns without binding when the context is an Activity that has already been destroyed.
     * This avoids Glide and ad calls against a dead Activity.
     */
    @Override
    public void convert(BaseViewHolder helper, VideoDataBean item) {
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        int itemType = item.getItemType();
        if (itemType == 1) {
            helper.setVisible(R.id.img_dark_alpha, false);

            // A stored ad bean means this item has already had an ad. Its view is reattached, or
            // the native ad is rebound, with no new request.
            if (item.getAdBean() != null) {
                if (item.getAdBean() instanceof TTNativeExpressAd) {
                    attachExpressView(((TTNativeExpressAd) item.getAdBean()).getExpressAdView(), helper);
                } else {
                    bindFeedAd((NativeUnifiedADData) item.getAdBean(), helper);
                }
            } else {
                // The loader runs first, so the counts set next replace the random count set by
                // loadGdtFeedAd.
                loadAdForItem(helper, item);
                // Gives a random view count in the range 30000 to 149999, shown with the suffix.
                helper.setText(R.id.tv_look_num, NumberFormatUtils.format((int) (Math.random() * 120000) + 30000) + "万");
                // Gives a random praise count in the range 200 to 999.
                helper.setText(R.id.tv_video_praise, String.valueOf(new Random().nextInt(800) + 200));
            }


        } else if (itemType == 2) {
            final VideoHomePlayer videoHomePlayer = helper.getView(R.id.videoplayer);
            videoHomePlayer.setListAdapter(this);
            com.danikula.videocache.HttpProxyCacheServer proxy = AppApplication.getInstance().getProxy(context);
            videoHomePlayer.setDataPosition(item, helper.getLayoutPosition());
            // Plays through the caching proxy's URL for the item's video URL rather than through
            // the raw URL.
            String proxyUrl = proxy.getProxyUrl(item.getVideoUrl());
            videoHomePlayer.setUp(proxyUrl, item.getTitle(), 0, JZMediaIjk.class);
            // The flag is cleared before starting, so a later rebind of the same item does not
            // start playback again.
            if (item.isAutoPlay()) {
                item.setAutoPlay(false);
                videoHomePlayer.startVideo();
            }

            ViewGroup viewGroup = helper.getView(R.id.main_video_item_bottom_ad_root_rl);

            View view = helper.getView(R.id.item_bottom_banner_ad_group);

            videoHomePlayer.setOnVideoListener(new VideoHomePlayer.playerListener() {

                @Override
                public void onStart(VideoDataBean video) {
                    // In the recommend feed, each start reloads the queue from the playing item's
                    // own category; otherwise the queue is reloaded only when it is null or empty.
                    if (categoryId == -1) {
                        loadVideoList(item.getCatId());
                    } else {
                        if (videoList == null || videoList.size() == 0) {
                            loadVideoList(item.getCatId());
                        }
                    }
                    if (videoListener != null) {
                        videoListener.videoStart();
                    }
                }

                @Override
                public void onShowAd() {
                    // Banners load on every third row by layout position: positions 2, 5 and 8
                    // qualify, and 0, 1, 3 and 4 do not.
                    if ((helper.getLayoutPosition() + 1) % 3 == 0) {

                        loadBannerAd(helper, viewGroup, view);
                    }

                }

                @Override
                public void onRelease() {
                    // Clears and destroys the banner on release, so a recycled holder does not keep
                    // showing an old banner.
                    view.setVisibility(View.GONE);
                    viewGroup.removeAllViews();
                    if (viewGroup.getTag() instanceof TTNativeExpressAd) ((TTNativeExpressAd) viewGroup.getTag()).destroy();
                    viewGroup.setTag(null);
                    if (videoListener != null) {
                        videoListener.videoRelease();
                    }
                }

                @Override
                public void videoPlaying() {
                    if (videoListener != null) {
                        videoListener.videoPlaying();
                    }
                }

                @Override
                public void videoError() {
                    if (videoListener != null) {
                        videoListener.videoError();
                    }
                }

                @Override
                public void videoPause() {
                    if (videoListener != null) {
                        videoListener.videoPause();
                    }
                }
            });
            Glide.with(context).load(item.getCoverUrl())
                    //加载失败，可以去尝试下视频
                    .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // 从视频第10秒截取一帧作为封面
                            Observable.<Bitmap>create(emitter -> {
                                // Runs on the io scheduler and posts to the main thread. The
                                // retriever is released in finally, even when setDataSource or
                                // frame extraction throws.
                                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                Bitmap bitmap;
                                try {
                                    retriever.setDataSource(item.getVideoUrl(), new HashMap());
                                    // MediaMetadataRetriever takes the time in microseconds, so
                                    // 10000000 is the 10 s mark. OPTION_CLOSEST_SYNC takes the
                                    // nearest sync frame.
                                    bitmap = retriever.getFrameAtTime(10000000L,
                                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                                } finally {
                                    retriever.release();
                                }
                                emitter.onNext(bitmap);
                                emitter.onComplete();
                            })
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<Bitmap>() {
                                        @Override
                                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                                        }

                                        @Override
                                        public void onNext(Bitmap bitmap) {
                                            videoHomePlayer.posterImageView.setImageBitmap(bitmap);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Log.e("video", "cover frame error", e);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });


                            // Returning true tells Glide the failure is handled, so it does not
                            // apply its own error handling to the poster; the extracted frame
                            // fills it instead.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide set the loaded cover on the poster as
                            // usual.
                            return false;
                        }
                    })
                    .into(videoHomePlayer.posterImageView);
            // Shows the watch count in units of 10000, rounded down to two places. A count of
            // 123456 gives 12.34 with the suffix.
            helper.setText(R.id.tv_look_num, BigDecimal.valueOf((item.getWatchCount()) / 10000.0)
                    .setScale(2, BigDecimal.ROUND_DOWN).toPlainString() + "万");
            ImageView imgPraise = helper.getView(R.id.iv_praise);
            helper.setVisible(R.id.tv_time, true);
            helper.setText(R.id.tv_time, item.getVideoTime());
            helper.setText(R.id.tv_video_praise, String.valueOf(item.getLoveCount()));
            helper.setText(R.id.tv_video_comment, String.valueOf(item.getCommentCount()));
            imgPraise.setEnabled(true);
            // Each tap raises the local love count by one and shows it; the button is then
            // disabled until the next bind, which enables it again.
            imgPraise.setOnClickListener(v -> {
                item.setLoveCount(item.getLoveCount() + 1);
                helper.setText(R.id.tv_video_praise, String.valueOf(item.getLoveCount()));
                imgPraise.setEnabled(false);
            });
        }

        // Both item types get the more menu; the popup removes whatever bean this row holds.
        View moreView = helper.getView(R.id.iv_more);
        moreView.setVisibility(View.VISIBLE);
        moreView.setOnClickListener(v -> {
            showMoreMenu(item, helper, moreView, v);
        });
    }


    /**
     * Fetches the video list for the given category, which may differ from the field of the same
     * name: onStart passes the playing item's category.
     */
    public void loadVideoList(int categoryId) {
        String token = UserSession.getToken();
        // The category is sent as a string along with the session token; errors are only logged.
        VideoApi.INSTANCE.getVideoList(String.valueOf(categoryId), token, new ApiObserver<BaseResponse<List<VideoDataBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                Log.e("video", "get list data error", e);
            }

            @Override
            public void onNext(BaseResponse<List<VideoDataBean>> dataBaseResponse) {
                if (CollectionUtils.isNotEmpty(dataBaseResponse.getData())) {
                    // Same rule as loadRecommendList: the queue is replaced only when CollectionUtils.isNotEmpty
                    // accepts the response data.
                    videoList = dataBaseResponse.getData();
                }
            }
        });
    }

}
