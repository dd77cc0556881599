/*
 * Wraps an AnyThink ATNative loader for one placement and shows its native ads inside a container
 * that the caller supplies. requestAd binds the activity and container, opens a new request id,
 * reports the request and calls showAd. showAd renders a ready ad into a fresh ATNativeAdView, or
 * asks for a load. mRequestAd allows one SDK request at a time, guarded by status.loading and the
 * SDK's own loading state; onNativeAdLoaded and onNativeAdLoadFail clear that flag, and a finished
 * load turns into a show only while showOnLoad is set. Each impression preloads the next ad, and
 * the shown NativeAd is kept as the container's tag so destroyAdView can destroy it.
 */
package com.valmelor.android.ad_api.adbase;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.valmelor.android.api_tj.ad_tj.ADTJ;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import common.core.base.ad.IRewardListener;
import common.core.base.ad.IViewRewardListener;
import common.core.base.ad.NativeRenderer;
import common.core.base.ad.listener.AdRequestCallback;
import common.core.base.ad.listener.MAdLoadListener;
import common.core.base.ad.report.AdInfoConverter;
import common.core.base.ad.widget.DisplayUtil;
import common.core.base.ad.widget.DownloadConfirmDialog;
import common.core.base.util.AppHolder;
import common.core.base.util.config.AppConfig;

public class MATNative extends MAdBase implements ATNativeEventListener, ATNativeNetworkListener
{
    /**
     * SDK loader for placementId, built in the constructor with this object as its network
     * listener, so load results arrive at onNativeAdLoaded and onNativeAdLoadFail.
     */
    public ATNative nativeLoader;
    /**
     * Weak, so this wrapper does not keep the activity alive; once destroyContext nulls it, showAd
     * and onAdImpressed neither load nor show.
     */
    public WeakReference<AppCompatActivity> activityRef;
    /**
     * Set by requestAd and nulled by removeAdContainer only when given this same group; showAd
     * adds ad views to it and stores the shown NativeAd in its tag.
     */
    public ViewGroup adContainer;
    /**
     * Recomputed by configLocalExtra before every SDK request; adHeight is always WRAP_CONTENT.
     */
    public int adWidth, adHeight;
    public final String placementId;
    /**
     * Sent with the request id in every ADTJ report, so all events of one request share both
     * values.
     */
    public String scene;
    // Set by requestAd and cleared once that show renders, so the next-request after an
    // impression only preloads.
    private boolean showOnLoad;

    public MATNative(String placementId)
    {
        Log.d(tag, "MATNative() called with: placementId = [" + placementId + "]");
        this.placementId = placementId;

        // Built with the application context from AppHolder; an activity is only needed later, at
        // show time.
        nativeLoader=new ATNative(AppHolder.getContext(), placementId , this);
    }

    /**
     * Sizes the requested ad to the screen width minus 10dp on each side: on a 1080px-wide screen
     * where dp2px gives 30px, adWidth = 1080 - 2 * 30 = 1020.
     */
    private void configLocalExtra(ATNative nativeLoader)
    {
        // 左右各留 10dp 边距
        final int leftRightPadding = DisplayUtil.dp2px(AppHolder.getContext(), 10);
        adWidth = AppHolder.getContext().getResources().getDisplayMetrics().widthPixels - leftRightPadding * 2;
        adHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", adWidth);
        localMap.put("key_height", adHeight);

        // Network-specific height keys go in the same map as the generic key_width and key_height
        // pair.
        localMap.put("tt_image_height", 0);
        localMap.put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT);

        nativeLoader.setLocalExtra(localMap);
    }

    /**
     * With no ready ad, this starts a load (unless one is already in flight) and returns.
     * onNativeAdLoaded calls back here for the show that requestAd asked for. Both our own loading
     * flag and the SDK's flag are checked, so neither path starts a second request.
     */
    private void showAd()
    {
        if (nativeLoader != null)
        {
            // Not ready means one of two cases: a load is already in flight and this call only
            // waits, or none is and this call starts one. Either way onNativeAdLoaded re-enters
            // here.
            if (!nativeLoader.checkAdStatus().isReady())
            {
                if (!status.loading && !nativeLoader.checkAdStatus().isLoading())
                {
                    Log.d(tag, "show: native ad is null,to req new ad");
                    // With no live activity nothing is loaded, and showOnLoad stays set for a
                    // later load.
                    if (activityRef != null && activityRef.get() != null)
                        loadAd(activityRef.get(), false);
                    return;
                } else
                {
                    Log.d(tag, "show: native ad is loading,wating load finish");
                    return;
                }
            }
            Log.d(tag, "show: native ad already exist,to show");
        }
        try
        {
            // Also reached when nativeLoader is null, skipping the readiness check above.
            if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing())
            {
                Log.d(tag, "showNativeView: current activity is finishing");
                return;
            }
            // Cleared before rendering, so a later load (such as the preload started in
            // onAdImpressed) does not render a second ad into the container.
            showOnLoad = false;

            ATNativeAdView atNativeAdView=new ATNativeAdView(activityRef.get());

            // Uses a 12dp margin per side, unlike the 10dp used in configLocalExtra: on a 1080px
            // screen where 12dp is 36px, width = 1080 - 72 = 1008.
            int width= (int) (activityRef.get().getResources().getDisplayMetrics().widthPixels - DisplayUtil.dp2px(activityRef.get(), 12) * 2);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity=Gravity.CENTER_HORIZONTAL;

            // Each show adds a new view; this method removes no earlier one.
            adContainer.addView(atNativeAdView, params);

            NativeAd myNativeAd = nativeLoader.getNativeAd();
            if (myNativeAd != null)
            {
                // Reported as soon as an ad is obtained, before rendering; this object then
                // becomes the ad's event listener, so onAdImpressed and onAdClicked report against
                // the current requestId and scene.
                ADTJ.onAdFull(status.requestId, scene, AdInfoConverter.fromNativeAd(myNativeAd, placementId));
                //显示原生广告回调
                myNativeAd.setNativeEventListener(this);

                NativeRenderer selfRenderView = new NativeRenderer(activityRef.get());

                try
                {
                    // Dismissing removes only the ad view from its parent; the NativeAd stays in
                    // the container's tag until destroyAdView runs.
                    myNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener()
                    {
                        @Override
                        public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity)
                        {
                            Log.d("dislike", "onAdCloseButtonClick");
                            if (view.getParent() != null) // parent 就是adContainer
                            {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                        }
                    });


                    // Renders the ad into the view first, then prepare registers the renderer's
                    // click views on that rendered view.
                    myNativeAd.renderAdView(atNativeAdView, selfRenderView);
                    myNativeAd.prepare(atNativeAdView, selfRenderView.getClickViews(), null);
                    adContainer.setVisibility(View.VISIBLE);

                    // Keeps the NativeAd on the container so that destroyAdView can later find and
                    // destroy it; an ad that the tag held before is destroyed now.
                    destroyAdView(adContainer);
                    adContainer.setTag(myNativeAd);
                    // Returning here skips only the download confirmation listener; the ad is
                    // already rendered and tagged.
                    if (AppConfig.disableDownloadConfirm) return;
                    myNativeAd.setDownloadConfirmListener(new NativeAd.DownloadConfirmListener()
                    {
                        @Override
                        public void onDownloadConfirm(Context context, ATAdInfo adInfo, final View view, ATNetworkConfirmInfo networkConfirmInfo)
                        {
                            // Only GDT confirmation info opens the dialog; for any other type this
                            // listener shows nothing.
                            if (networkConfirmInfo instanceof GDTDownloadFirmInfo)
                            {
                                DownloadConfirmDialog dialog=new DownloadConfirmDialog(context, ((GDTDownloadFirmInfo)networkConfirmInfo).appInfoUrl, ((GDTDownloadFirmInfo)networkConfirmInfo).confirmCallBack);
                                dialog.show();
                            }
                        }
                    });
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public void destroyContext()
    {
        Log.d(tag, "destoryContext: ");
        // Only drops the activity reference; loader, container and tag are kept.
        activityRef = null;
    }


    @Override
    public void mRequestAd(Context context, boolean isFromReqNext, String callId, AdRequestCallback callAdChannel)
    {
        super.mRequestAd(context, isFromReqNext, callId, callAdChannel);
        // Checked before the lock and again after resetForNext, and in both cases failure is
        // reported at once.
        if (nativeLoader == null)
        {
            onLoadResult(false);
            return;
        }

        // The lock makes the loading check and the setting of status.loading one step, so two
        // concurrent calls cannot both start a request.
        synchronized (this)
        {
            if (status.loading || nativeLoader.checkAdStatus().isLoading())//同一个load类同时只能存在一个请求
            {
                Log.d(tag, "mRequestAd: is loading, so return");
                return;
            }
            if (isFromReqNext)
            {
                resetForNext();
            }

            if (nativeLoader==null)
            {
                onLoadResult(false);
                return;
            }

            // If an ad is already cached, success is reported without a new SDK request.
            if (!nativeLoader.checkAdStatus().isReady())
            {
                Log.d(tag, "mRequestAd: call splashAd load");
                // Set before makeAdRequest so that calls made meanwhile return early above;
                // onNativeAdLoaded and onNativeAdLoadFail clear it.
                status.loading = true;
                configLocalExtra(nativeLoader);
                nativeLoader.makeAdRequest();
            } else
            {
                onLoadResult(true);
            }
        }
    }


    /**
     * Acts only when the tag holds a NativeAd and clears the tag afterwards, so a second call on
     * the same group does nothing.
     */
    public void destroyAdView(ViewGroup group)
    {
        if (group != null && group.getTag() instanceof NativeAd)
        {
            ((NativeAd) group.getTag()).destory();
            group.setTag(null);
        }
    }

    /**
     * 销毁传入容器上的广告，若与当前 adContainer 匹配则将其移除
     */
    public void removeAdContainer(ViewGroup group)
    {
        // Runs for any group, even one that does not match adContainer.
        destroyAdView(group);

        // Compares by reference, so only the exact container bound by requestAd is detached and
        // forgotten.
        if (adContainer == null || group == null || adContainer != group)
        {
            Log.d(tag, "removeAdContainer: is not match");
            return;
        }

        if (group.getParent() != null)
            ((ViewGroup) group.getParent()).removeView(group);
        adContainer = null;
        Log.d(tag, "removeAdContainer: set null " + group);
    }

    /**
     * Order matters: the container and showOnLoad must be set before showAd, because a load
     * started there renders on completion only if both are still present.
     */
    public void requestAd(final AppCompatActivity activity,final ViewGroup fl_container_ad,String scene, MAdLoadListener loadListener)
    {
        super.prepareShow(activity, loadListener);
        this.activityRef = new WeakReference<>(activity);
        adContainer = fl_container_ad;
        showOnLoad = true;
        // A fresh UUID per call, so every ADTJ event from this show is grouped under one id.
        status.setRequestId("" + UUID.randomUUID());
        this.scene=scene;

        ADTJ.onAdReq(status.requestId, scene, null);
        showAd();

        Log.d(tag, "life: req " + status.describe());
    }

    @Override
    public void removeRewardListener(IRewardListener adRewardListenr) {}


    @Override
    public void removeViewRewardListener(IViewRewardListener adRewardListenr) {}

    @Override
    public void removeLoadListener(MAdLoadListener loadListener)
    {

    }

    /**
     * Callback when an Ad is clicked.
     */
    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo entity)
    {
        Log.d(tag, "life: click " + status.describe());
        // Reported under the current requestId, which a newer requestAd may already have replaced.
        ADTJ.onAdClick(status.requestId, scene,AdInfoConverter.fromAdInfo(entity));
    }

    /**
     * Callback when an Ad is shown.
     */
    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo entity)
    {
        Log.d(tag, "life: show " + status.describe());

        // After the impression, loadAd is passed true to preload the next ad; because showOnLoad
        // is now false, onNativeAdLoaded will not render it.
        ADTJ.onAdShow(status.requestId, scene,AdInfoConverter.fromAdInfo(entity));

        //下一条
        if (activityRef!=null && activityRef.get()!=null)
            loadAd(activityRef.get(), true);
    }

    /**
     * The native ad is playing video.
     */
    @Override
    public void onAdVideoStart(ATNativeAdView atNativeAdView)
    {

    }

    /**
     * Playback progress callback
     */
    @Override
    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress)
    {

    }

    /**
     * The native ad finished playing the video.
     */
    @Override
    public void onAdVideoEnd(ATNativeAdView atNativeAdView)
    {

    }


    /**
     * When the request is fail
     */
    @Override
    public void onNativeAdLoadFail(AdError adError)
    {
        Log.d(tag, "onNativeAdLoadFail: " + adError.toString());
        // Failure is reported before the loading flag is cleared, then the base class gets a false
        // result.
        ADTJ.onAdFail(status.requestId, scene,AdInfoConverter.fromError(adError));

        status.loading = false;
        onLoadResult(false);

        Log.d(tag, "life: fail " + status.describe());
    }

    /**
     * When the ad is loaded the callback will be triggered.
     */
    @Override
    public void onNativeAdLoaded()
    {
        // A preload, or a load with no bound container, only records the result. Showing waits for
        // requestAd.
        status.loading = false;
        // The result is passed to onLoadResult even when no show follows.
        onLoadResult(true);

        // Showing needs all three: an activity reference, a bound container and a pending
        // requestAd.
        if (activityRef == null || adContainer == null || !showOnLoad)
        {
            Log.d(tag, "onNativeAdLoaded: havnt parent group,");
            return;
        }

        Log.d(tag, "onNativeAdLoaded: has view group,to show");
        showAd();
    }
}
