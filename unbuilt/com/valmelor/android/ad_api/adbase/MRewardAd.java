/*
 * Loads and shows a rewarded video for one placement through the SDK's static auto-load API, and
 * reports each stage to ADTJ. mRequestAd either reports an ad that is already ready or registers
 * auto-loading, and sends the outcome through onLoadResult. loadAndShow binds the activity, reward
 * listener and scene, then showReward shows only an ad the SDK already holds and never starts a
 * load itself. The show callbacks send failure, reward and close to the bound IViewRewardListener
 * and end the load-time listener, and isRewarded carries the reward from onReward to the close
 * callback.
 */
package com.valmelor.android.ad_api.adbase;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.valmelor.android.api_tj.ad_tj.ADTJ;

import java.lang.ref.WeakReference;
import java.util.UUID;

import common.core.base.ad.IRewardListener;
import common.core.base.ad.IViewRewardListener;
import common.core.base.ad.listener.AdRequestCallback;
import common.core.base.ad.listener.MAdLoadListener;
import common.core.base.ad.report.AdInfoConverter;

/**
 * Rewarded video through ATRewardVideoAutoAd. Readiness is always asked of the SDK by placementId,
 * not kept in this object.
 */
public class MRewardAd extends MAdBase {
    /**
     * Set by loadAndShow and sent with every report, so callbacks of an earlier show report the
     * scene of the latest call.
     */
    public String scene;
    public IViewRewardListener rewardListener;
    public WeakReference<AppCompatActivity> activityRef;
    public final String TAG = "MRewardAd==";
    /**
     * The key for every static ATRewardVideoAutoAd call, so all ad state lives in the SDK under
     * this id.
     */
    public String placementId = "";
    public String customId = "";
    public String rewardExtra = "";
    /**
     * Set in onReward, then read and reset in onRewardedVideoAdClosed. onClose fires only after a
     * reward.
     */
    public boolean isRewarded = false;

    /**
     * Only records the placement. No SDK call is made until mRequestAd or loadAndShow runs.
     */
    public MRewardAd(String taPid) {
        placementId = taPid;
    }


    public void setCustomId(String customId) {
        this.customId = customId;
    }



    /**
     * A null or finishing activity returns without calling any listener.
     */
    public void loadAndShow(final AppCompatActivity activity, IViewRewardListener rewardListenr, String scene, MAdLoadListener loadListener) {
        if (activity == null || activity.isFinishing()) {
            Log.d(TAG, "show: activity is vail");
            return;
        }
        super.prepareShow(activity, loadListener);
        activityRef = new WeakReference<>(activity);
        this.rewardListener = rewardListenr;
        this.scene = scene;

        // The anonymous listener reads status.requestId when each callback fires, so a second
        // loadAndShow during playback changes the id that the first show reports.
        status.setRequestId(UUID.randomUUID() + "");

        ADTJ.onAdReq(status.requestId, scene, null);
        showReward();
    }

    /**
     * No load is started here. When no ad is ready, onFail and the load-time end() are called at
     * once.
     */
    private void showReward() {
        // With no ready ad the caller gets onFail at once. Loading again is left to mRequestAd.
        if (!ATRewardVideoAutoAd.isAdReady(placementId)) {
            if (rewardListener != null) rewardListener.onFail();
            if (adLoadListener != null) {
                adLoadListener.end();
                Log.d(TAG, "process: load fail end ad");
            }

            Log.i(TAG, "激励视频预加载失败！！！");
            return;
        }

        // The fill is reported only after the SDK confirms a ready ad, so a failed readiness check
        // reports a request with no fill.
        ADTJ.onAdFull(status.requestId, scene, AdInfoConverter.fromPlacementId(placementId));

        //加载成功了，就显示广告
        ATRewardVideoAutoAd.show(activityRef.get(), placementId, new ATRewardVideoAutoEventListener() {

            // Only logs. The reward reaches the listener through onReward, not through play end.
            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                Log.d(TAG, "onRewardedVideoAdPlayEnd");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                // A playback failure reports fail, calls onFail and ends the load-time listener.
                // isRewarded is left as it is.
                Log.d(TAG, "adlife  fail " + status.describe() + " " + adError.toString());
                ADTJ.onAdFail(status.requestId, scene, AdInfoConverter.fromError(adError));
                if (rewardListener != null) rewardListener.onFail();
                // 防错：[加载耗时]接口异常回调
                if (adLoadListener != null) {
                    adLoadListener.end();
                    Log.d(TAG, "process: load fail end ad");
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                Log.d(TAG, "onRewardedVideoAdPlayStart");
                // The show report is sent when playback starts, before any reward.
                ADTJ.onAdShow(status.requestId, scene, AdInfoConverter.fromAdInfo(atAdInfo));
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                Log.d(TAG, "onRewardedVideoAdPlayClicked");

                ADTJ.onAdClick(status.requestId, scene, AdInfoConverter.fromAdInfo(atAdInfo));
            }

            // Ends the load-time listener in every case. The flag is reset, so the next show
            // starts with no reward.
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {

                Log.i(TAG, "onRewardedVideoAdClosed激励视频关闭" + isRewarded);
                // 防错：[加载耗时]广告关闭回调
                if (adLoadListener != null) {
                    adLoadListener.end();
                    Log.d(TAG, "process: load fail end ad");
                }

                // Closing before onReward gives the listener no callback at all, so the host sees
                // neither onClose nor onFail.
                if (isRewarded && rewardListener != null) {
                    //成功完成任务
                    rewardListener.onClose();
                }

                isRewarded = false;//重置

            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                //奖励成功
                isRewarded = true;
                Log.e(TAG, "================================onReward");
                // The close report is sent when the reward is granted, not when the ad is closed.
                ADTJ.onAdClose(status.requestId, scene, AdInfoConverter.fromAdInfo(atAdInfo));
                // onReward reaches the listener while the video is still open, before onClose.
                if (rewardListener != null)
                    rewardListener.onReward();
            }
        });
    }



    @Override
    public void removeLoadListener(MAdLoadListener listener) {
        // Clears the listener only when the same instance is passed, so a caller cannot remove a
        // listener that a later show bound.
        if (adLoadListener == null || listener == null || adLoadListener != listener) {
            Log.d(TAG, "removeListener: MAdLoadListener is not match");
            return;
        }
        Log.d(TAG, "removeListener: MAdLoadListener set null " + adLoadListener);
        adLoadListener = null;
    }

    @Override
    public void removeViewRewardListener(IViewRewardListener rewardListener) {
        // Same instance check as removeLoadListener, so a stale caller cannot clear the current
        // reward listener.
        if (this.rewardListener == null || rewardListener == null || this.rewardListener != rewardListener) {
            Log.d(TAG, "removeListener: IViewRewardListener is not match");
            return;
        }
        Log.d(TAG, "removeListener: IViewRewardListener set null " + rewardListener);
        this.rewardListener = null;
    }

    @Override
    public void removeRewardListener(IRewardListener companyReward) {

    }

    @Override
    public void destroyContext() {
        // Only the activity is dropped. Listeners, scene and isRewarded stay as they were.
        activityRef = null;
    }

    /**
     * When an ad is already ready, this reports it through onLoadResult at once. Otherwise
     * auto-loading is registered again for this placement.
     */
    @Override
    public void mRequestAd(final Context context, boolean callReqNext, String callId, AdRequestCallback callAdChannel) {
        super.mRequestAd(context, callReqNext, callId, callAdChannel);
        // Locks on this object, so two threads cannot both pass the ready check and register
        // auto-loading together.
        synchronized (this) {
            if (ATRewardVideoAutoAd.isAdReady(placementId)) {//若已经存在，这里就不再预加载了
                onLoadResult(true);
                return;
            }

            Log.i(TAG, "开始预加载" + placementId + "===current_time===" + System.currentTimeMillis());

            //自动预加载
            ATRewardVideoAutoAd.init(context, new String[]{placementId}, new ATRewardVideoAutoLoadListener() {
                @Override
                public void onRewardVideoAutoLoaded(String placementId) {
                    Log.i(TAG, "结束了预加载" + placementId + "===current_time===" + System.currentTimeMillis());
                    status.loading = false;
                    // Any auto-load success reports true through onLoadResult, whichever request
                    // started it.
                    onLoadResult(true);
                }

                @Override
                public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
                    // The failure report uses whatever request id the last loadAndShow set.
                    ADTJ.onAdFail(status.requestId, scene, AdInfoConverter.fromError(adError));
                    status.loading = false;
                    onLoadResult(false);

                    // onFail reaches the listener only for next-requests that have a listener
                    // bound.
                    if (callReqNext && rewardListener != null)
                        rewardListener.onFail();
                    Log.i(TAG, "预加载失败" + placementId + "===current_Err==" + placementId + "=====adError" + adError.toString());
                }
            });
        }
    }


}
