/*
 * Drives an AnyThink ATSplashAd for one placement. requestAd records the activity, container,
 * scene and listeners, starts the first load listener, reports the request and calls showAd.
 * showAd posts a SplashShowTask to the main thread when the ad is ready, and otherwise asks for a
 * load. mRequestAd allows one SDK load at a time, guarded by adStatus.loading and the SDK's
 * loading state. onAdLoaded shows automatically while an activity and container are bound, and a
 * failed load ends the splash through SplashAdListener.onSplashEnd. On dismissal the container is
 * emptied and the next ad is requested with the next-request flag set.
 */
package com.valmelor.android.ad_api.adbase;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.valmelor.android.api_tj.ad_tj.ADTJ;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import common.core.base.ad.IRewardListener;
import common.core.base.ad.IViewRewardListener;
import common.core.base.ad.listener.AdRequestCallback;
import common.core.base.ad.listener.AdStatus;
import common.core.base.ad.listener.MAdLoadListener;
import common.core.base.ad.listener.SplashAdListener;
import common.core.base.ad.report.AdInfoConverter;
import common.core.base.util.AppHolder;
import common.core.base.util.MainThread;
import common.core.base.util.config.AppConfig;

public class MCustomATSplashAd extends MAdBase implements LifecycleObserver, ATSplashAdListener
{
    public static final String TAG = "MCustomATSplashAd";
    /**
     * Created once in the constructor, with this object as the SDK listener for load, show, click
     * and dismiss events.
     */
    public final ATSplashAd splashAd;
    public SplashAdListener splashListener;
    public final String placementId;

    /**
     * Strong references set by requestAd and nulled by resetForNext; onAdLoaded shows the ad only
     * while both are non-null.
     */
    public AppCompatActivity activity;
    public ViewGroup container;

    /**
     * This instance's request id and loading flag; resetForNext resets it.
     */
    public AdStatus adStatus = new AdStatus();

    /** for 回调广告加载耗时 */
    public MAdLoadListener loadListener;

    /**
     * A single reusable task: showAd removes any pending post before updating and reposting it, so
     * at most one show is queued.
     */
    public SplashShowTask showTask = new SplashShowTask();
    public String scene;

    /**
     * Holds weak references, so a queued show does not keep the activity or container alive, and
     * run re-checks both when it executes.
     */
    public static class SplashShowTask implements Runnable
    {
        public WeakReference<Activity> activityRef;
        public WeakReference<ViewGroup> containerRef;
        public ATSplashAd splashAd;

        @Override
        public void run()
        {
            // A finished or collected activity, or a collected container, cancels the show without
            // any callback.
            if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) return;
            if (containerRef == null || containerRef.get() == null) return;

            if (splashAd != null)
                splashAd.show(activityRef.get(), containerRef.get());
        }

        public void update(Activity activity, ViewGroup container, ATSplashAd splashAd)
        {
            this.activityRef = new WeakReference<>(activity);
            this.containerRef = new WeakReference<>(container);
            this.splashAd = splashAd;
        }
    }

    public MCustomATSplashAd(String placementId)
    {
        Log.d(TAG, "MCustomATSplashAd() called with: placementId = [" + placementId + "]");
        this.placementId = placementId;

        splashAd = new ATSplashAd(AppHolder.getContext(), placementId, this);

        Map<String, Object> map = new HashMap<>();
        // True unless AppConfig.disableDownloadConfirm is set; it is fixed once, at construction.
        map.put("ad_click_confirm_status", !AppConfig.disableDownloadConfirm);

        splashAd.setLocalExtra(map);
    }

    private void showAd(AppCompatActivity activity, ViewGroup container)
    {
        // Even when the show is abandoned, end() is called here so that the start() from requestAd
        // is paired.
        if (splashAd == null || activity == null || container == null)
        {
            if (loadListener != null)
                loadListener.end();
            return;
        }
        Log.d(TAG, "showAd: " + adStatus.toString());
        if (splashAd.isAdReady())
        {
            if (loadListener != null)
                loadListener.end();
            // end() is called as soon as a ready ad is found, before the finishing check below.
            Log.d(TAG, "show: ");
            ADTJ.onAdFull(adStatus.requestId, scene, AdInfoConverter.fromSplashAd(splashAd, placementId));

            // The activity is recycled, and it is unnecessary to continue the display.
            if (activity.isFinishing())
            {
                // end() already ran above for this request.
                Log.d(TAG, "showAd: activity is finishing ,not show");
                return;
            }

            try
            {
                MainThread.removeCallbacks(showTask);
                showTask.update(activity, container, splashAd); //每次更新数据
                // The show runs 10 ms later on the main thread through the task, not inside this
                // call, so the activity is re-checked at that moment.
                MainThread.postDelayed(showTask, 10); //延迟时间
                container.setVisibility(View.VISIBLE);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        } else
        {
            Log.d(TAG, "SplashAd isn't ready to show, start to request.");
            // The load listener is not ended here; its end() comes from the later showAd reached
            // through onAdLoaded, or from onNoAdError.
            loadAd(activity, false);
        }
    }

    @Override
    public void mRequestAd(Context context, boolean isFromReqNext, String callId, AdRequestCallback callAdChannel)
    {
        super.mRequestAd(context, isFromReqNext, callId, callAdChannel);
        Log.d(TAG, "mRequestAd: isFromReqNext = " + isFromReqNext);
        if (splashAd == null)
        {
            Log.d(TAG, "mRequestAd: null");
            onLoadResult(false);
            return;
        }
        // A second request while one is loading returns without reporting any result.
        if (adStatus.loading || splashAd.checkAdStatus().isLoading())
        {
            Log.d(TAG, "mRequestAd: is loading, so return " + adStatus.loading);
            return;
        }
        // For a next-request, resetForNext drops the bound activity and container before loading,
        // so that load completes without auto-showing.
        if (isFromReqNext)
        {
            resetForNext();
        }

        if (splashAd==null)
        {
            onLoadResult(false);
            return;
        }

        if (!splashAd.isAdReady())
        {
            //只是让真正走拉取流程时，状态设置ok
            adStatus.loading = true;
            Log.d(TAG, "mRequestAd: call splashAd load");
            splashAd.loadAd();
        } else
        {
            Log.d(TAG, "mRequestAd: already ");
            onLoadResult(true);
        }
    }

    @Override
    public void resetForNext()
    {
        // Clearing these makes onAdLoaded skip the auto-show and makes onNoAdError skip
        // loadListener.end().
        this.activity = null;
        this.container = null;

        adStatus.reset();
    }

    public void removeListener(SplashAdListener adSplashListener)
    {
        // Clears the listener only when the caller passes the exact instance currently held.
        if (this.splashListener == null || adSplashListener == null || this.splashListener != adSplashListener)
        {
            return;
        }
        this.splashListener = null;
    }

    /**
     * Only the first load listener is used. Its start() here pairs with the end() calls in showAd
     * and onNoAdError.
     */
    public void requestAd(AppCompatActivity activity, ViewGroup container, String scene, SplashAdListener adSplashListener, MAdLoadListener... loadListener)
    {
        this.splashListener = adSplashListener;

        this.activity = activity;
        this.container = container;
        this.scene = scene;

        // Registers this object with the activity's lifecycle on every call.
        activity.getLifecycle().addObserver(this);

        // Extra listeners beyond the first are ignored; with none passed, the previous
        // loadListener is kept.
        if (loadListener != null && loadListener.length > 0)
        {
            this.loadListener = loadListener[0];
            this.loadListener.start();
        }


        // A new UUID per call groups this splash's ADTJ events.
        adStatus.setRequestId(UUID.randomUUID() + "");

        Log.d(TAG, "adlife  request " + adStatus.describe());

        ADTJ.onAdReq(adStatus.requestId, scene, null);
        showAd(activity, container);
    }

    /**
     * Callback when an Ad is loaded.
     *
     * @param isTimeout Whether it is overtime
     */
    @Override
    public void onAdLoaded(boolean isTimeout)
    {
        Log.d(TAG, "onAdLoaded() called with: b = [" + isTimeout + "]");
        // The flag is cleared and success is reported even when no show follows.
        adStatus.loading = false;
        onLoadResult(true);

        if (activity == null || container == null)
        {
            Log.d(TAG, "onAdLoaded: no show content, awaiting show activity");
            return;
        }

        Log.d(TAG, "onAdLoaded: has container,auto show");
        showAd(activity, container);
    }

    /**
     * Callback when loading is failed.
     *
     * @param adError The information of error.
     */
    @Override
    public void onNoAdError(AdError adError)
    {
        adStatus.loading = false;
        // The loading flag is cleared and failure is reported before any listener is notified.
        onLoadResult(false);
        // Only a load that requestAd waits on keeps its container; a next-request preload has none.
        if (loadListener != null && container != null)
            loadListener.end();

        Log.d(TAG, "adlife onNoAdError: " + adError.toString() + " : " + adStatus.describe());

        ADTJ.onAdFail(adStatus.requestId, scene, AdInfoConverter.fromError(adError));

        // Runs whenever a listener is set, including when a next-request load fails after the
        // splash has ended.
        if (splashListener != null) //回调主程序
            splashListener.onSplashEnd();
    }

    /**
     * Callback when an Ad is shown.
     *
     * @param entity the information of the ads that has been shown.
     */
    @Override
    public void onAdShow(ATAdInfo entity)
    {
        Log.d(TAG, "adlife  show " + adStatus.describe());
        ADTJ.onAdShow(adStatus.requestId, scene, AdInfoConverter.fromAdInfo(entity));

        if (splashListener != null)
            splashListener.onAdShow();
    }

    /**
     * Callback when an Ad is clicked.
     *
     * @param entity the information of the ads that has been shown.
     */
    @Override
    public void onAdClick(ATAdInfo entity)
    {
        Log.d(TAG, "adlife  click " + adStatus.describe());
        ADTJ.onAdClick(adStatus.requestId, scene, AdInfoConverter.fromAdInfo(entity));
    }

    /**
     * Callback when an Ad is closed.
     *
     * @param entity the information of the ads that has been dismissed.
     */
    @Override
    public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo atSplashAdExtraInfo)
    {
        Log.d(TAG, "adlife  close " + adStatus.describe());

        // The close is reported under the current requestId before the host is told the splash
        // ended.
        ADTJ.onAdClose(adStatus.requestId, scene, AdInfoConverter.fromAdInfo(entity));

        //回调主程序
        if (splashListener != null)
        {
            Log.d(TAG, "onAdDismiss: to main");
            splashListener.onSplashEnd();
        } else
        {
            Log.d(TAG, "onAdDismiss: mSplashAdListenr is null");
        }

        // Removes everything in the container, the SDK's splash view included.
        if (container != null)
            container.removeAllViews();

        //补充重新请求广告流程
        loadAd(activity, true);
    }


    /**
     * Callback when the loading is timeout.
     */
    @Override
    public void onAdLoadTimeout()
    {
        Log.d(TAG, "onAdLoadTimeout() called");
        // Only clears the loading flag and reports failure; unlike onNoAdError, it neither calls
        // loadListener.end() nor notifies splashListener.
        adStatus.loading = false;
        onLoadResult(false);
    }


    @Override
    public void destroyContext() {}

    @Override
    public void removeRewardListener(IRewardListener adRewardListenr) {}

    @Override
    public void removeViewRewardListener(IViewRewardListener adRewardListenr) {}

    @Override
    public void removeLoadListener(MAdLoadListener listener) {}
}
