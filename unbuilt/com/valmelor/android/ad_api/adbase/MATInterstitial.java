/*
 * Wraps one ATInterstitial per placement, made in the constructor with this object as its
 * listener, so every load, show, click and close event comes back here and is reported to ADTJ
 * under adRecord's current request id. requestAd stores the activity weakly, the close listener
 * and a new request id, then calls showAd2. showAd2 either posts the shared ShowAdTask when an ad
 * is cached, or calls requestLoad when none is ready. When a load finishes, onInterstitialAdLoaded
 * calls showAd2 again as long as activityRef is set, so one requestAd can end in a show after the
 * ad loads. preload guards against overlapping loads with adRecord.loading and the SDK status
 * under the instance lock, and a close calls requestLoad with true for the next ad.
 */
package com.valmelor.android.ad_api.adbase;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.valmelor.android.api_tj.ad_tj.ADTJ;

import java.lang.ref.WeakReference;
import java.util.UUID;

import lib.plm.ad.core.IViewOnCloseListener;
import lib.plm.ad.core.MAdEventListener;
import lib.plm.ad.core.listener.MAdLoadListener;
import lib.plm.ad.core.listener.MAdRequestListener;
import lib.plm.ad.core.report.AdInfoConverter;
import lib.plm.ad.core.util.AdShowCounter;
import lib.plm.ad.runtime.ContextHolder;
import lib.plm.ad.runtime.MainHandler;

public class MATInterstitial extends MAdBase implements ATInterstitialListener {

    public final ATInterstitial interstitialAd;
    public final String placementId;
    /**
     * Held weakly so a pending ad does not keep the activity from being collected; destroyContext
     * sets it to null, which also stops the automatic show after a load.
     */
    public WeakReference<AppCompatActivity> activityRef;
    public IViewOnCloseListener closeListener;
    /**
     * One task object is reused for every show, so at most one show is queued at a time.
     */
    public MATInterstitial.ShowAdTask showTask;
    public String adId;
    public MATInterstitial(String s_adid) {
        showTask = new MATInterstitial.ShowAdTask();

        this.placementId = s_adid;
        interstitialAd = new ATInterstitial(ContextHolder.getContext(), placementId);
        interstitialAd.setAdListener(this);
    }

    @Override
    public void removeLoadListener(MAdLoadListener listener) {
        // The listener is cleared only when the very same instance is passed in; a different
        // instance or null leaves it in place.
        if (loadListener != null && listener != null && loadListener == listener) {
            loadListener = null;
            Log.d(tag, "adlife removeListener: MAdLoadListener set null " + loadListener);
        } else {
            Log.d(tag, "adlife removeListener: MAdLoadListener is not match");
        }
    }

    @Override
    public void removeEventListener(MAdEventListener listener) {


    }

    @Override
    public void removeCloseListener(IViewOnCloseListener listener) {
        // Same identity rule as removeLoadListener, applied to the close listener.
        if (closeListener != null && listener != null && closeListener == listener) {
            Log.d(tag, "adlife removeListener: IViewOnCloseListener set null " + listener);
            closeListener = null;
        } else {
            Log.d(tag, "adlife removeListener: IViewOnCloseListener is not match");
        }
    }

    @Override
    public void destroyContext() {
        Log.d(tag, "adlife  destoryContext=null ");
        activityRef = null;

    }

    /**
     * Each call replaces the activity, the close listener and the request id, so later SDK events
     * are reported under this newest request.
     */
    public void requestAd(AppCompatActivity context, IViewOnCloseListener close_listener, String string_adid, MAdLoadListener adLoadListener) {
        super.attach(context, adLoadListener);
        activityRef = new WeakReference<>(context);
        closeListener = close_listener;
        adRecord.setRequestId("" + UUID.randomUUID());
        Log.d(tag, "adlife  request " + adRecord.getRequestId());
        adId = string_adid;
        ADTJ.onAdReq(adRecord.requestId,adId, null);

        // If an ad is already cached it is shown now; otherwise a load starts and
        // onInterstitialAdLoaded finishes the show.
        showAd2();

    }



    @Override
    public void preload(Context context, boolean bl, String id, MAdRequestListener listener) {
        super.preload(context,bl,id,listener);
        if (interstitialAd == null) {
            onLoadResult(false);
            return;
        } else {
            synchronized (this) {
                // A second preload while a load is in flight returns here without calling
                // onLoadResult, so it gets no result of its own.
                if (adRecord.loading || interstitialAd.checkAdStatus().isLoading()) {
                    Log.d(this.tag, "mRequestAd: is loading, so return");
                    return;
                }
                // With bl set, reset runs under the lock before the readiness check.
                if (bl) {
                    reset();
                }
                if (interstitialAd == null) {
                    onLoadResult(false);
                }
                if (!interstitialAd.isAdReady()) {
                    Log.d(this.tag, "adlife mRequestAd: call splashAd load");
                    // The flag is set before load is called and is cleared in both
                    // onInterstitialAdLoaded and onInterstitialAdLoadFail, which keeps later
                    // preloads out until one of them fires.
                    adRecord.loading = true;
                    interstitialAd.load(context);
                } else {
                    // 已有缓存，直接回调
                    onLoadResult(true);
                }
            }
        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        Log.d(tag, "adlife onInterstitialAdLoaded: "+interstitialAd.checkAdStatus().isReady());
        adRecord.loading = false;

        onLoadResult(true);
        // Auto-show needs an activity stored by requestAd; after a bare preload only onLoadResult
        // is reported and the ad stays cached.
        if (activityRef != null) {
            Log.d(tag, "adlife onAdLoaded: has container,auto show");
            showAd2();
        } else {
            Log.d(tag, "adlife onAdLoaded: no show content, awaiting show activity");
        }

    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        Log.d(tag, "adlife  fail " + adRecord.getRequestId() + " " + adError.toString());

        ADTJ.onAdFail(adRecord.requestId,adId, AdInfoConverter.fromError(adError));
        adRecord.loading = false;
        onLoadResult(false);

        // A failed load notifies the close listener through onLoadFail and the load listener
        // through onEnd; no retry is started here.
        if (closeListener != null) {
            closeListener.onLoadFail();
        }


        if (loadListener != null) {
            Log.d(tag, "adlife process: load fail end ad");
            loadListener.onEnd();
        }


    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo entity) {

        Log.d(tag, "adlife  click " + adRecord.getRequestId());
        ADTJ.onAdClick(adRecord.requestId,adId,AdInfoConverter.fromAdInfo(entity));


    }

    @Override
    public void onInterstitialAdShow(ATAdInfo entity) {
        String tryShowId = entity.getShowId();
        if (this.closeListener != null) {
            this.closeListener.onAdShow();
        }
        Log.d(tag, "adlife  show "+adRecord.getRequestId());
        ADTJ.onAdShow(adRecord.requestId,adId,AdInfoConverter.fromAdInfo(entity));
        // The show counter goes up once per show event the SDK reports.
        AdShowCounter.INSTANCE.onShow();
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo entity) {

        Log.d(tag, "adlife  close "+adRecord.getRequestId());
        ADTJ.onAdClose(adRecord.requestId,adId,AdInfoConverter.fromAdInfo(entity));

        if (closeListener != null) {
            closeListener.onClose();
        }

        // preload the next ad after closing
        if(activityRef!=null){
            // The next ad is requested only if the activity is still alive; if it has been
            // collected or destroyContext ran, nothing is preloaded.
            Activity context = activityRef.get();
            if(context!=null){
                requestLoad(context,true);
            }
        }

    }


    @Override
    public void onInterstitialAdVideoStart(ATAdInfo entity) {
        Log.d(tag, "adlife  onInterstitialAdVideoStart " + entity.toString());

    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo entity) {

        Log.d(tag, "adlife  onInterstitialAdVideoEnd " + entity.toString());
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {

        Log.d(tag, "adlife  onInterstitialAdVideoEnd " + adError.toString());


    }

    private void showAd2() {
        Log.d(tag, "adlife showAd() called " + placementId);

        // Every early return still calls loadListener.onEnd when one is set, so the caller hears
        // that the ad flow ended even when nothing is shown.
        if (interstitialAd == null) {
            if (loadListener != null) {
                loadListener.onEnd();
                Log.d(tag, "adlife process: end ad");
            }
            return;
        }

        if (activityRef == null || activityRef.get() == null) {
            if (loadListener != null) {
                loadListener.onEnd();
                Log.d(tag, "adlife process: end ad");
            }

            return;
        }
        // When an ad is cached, onEnd and the ADTJ full report come before the show is queued, so
        // a finishing activity still gets both and then returns.
        if (interstitialAd.isAdReady()) {

            Log.d(tag, "adlife process: end ad");
            if (loadListener != null) {
                loadListener.onEnd();
            }
            Log.d(tag, "adlife show: already exist ad ，can show");
            ADTJ.onAdFull(adRecord.requestId,adId, AdInfoConverter.fromInterstitial(interstitialAd));
            if (activityRef.get().isFinishing()) {
                // onEnd already ran above for this request.
                Log.d(tag, "activity is finishing ,not show");
                return;
            }

            try {
                // Removing the task before posting it again means repeated calls inside the 10 ms
                // delay leave a single pending run of the shared task, using the values from the
                // latest update.
                MainHandler.remove(showTask);
                showTask.update(interstitialAd, activityRef);
                MainHandler.postDelayed(showTask,10);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // No ad is cached, so a load starts without reset; its success returns to showAd2
            // through onInterstitialAdLoaded.
            Log.d(tag, "adlife SplashAd isn't ready to show, start to request.");
     if(activityRef!=null){
         AppCompatActivity activity = activityRef.get();
         if(activity!=null){
             requestLoad(activity,false);
         }
     }
        }

    }



    /**
     * Checks the activity again when it runs, because during the delay the activity may be
     * collected or begin finishing; in either case show is skipped.
     */
    public static class ShowAdTask implements Runnable {
        public ATInterstitial interstitialAd ;
        public WeakReference<AppCompatActivity> activityRef ;
        @Override
        public void run() {
            if(interstitialAd!=null && activityRef!=null && activityRef.get()!=null){
                if(!activityRef.get().isFinishing()){
                    interstitialAd.show(activityRef.get());
                }
            }
        }

        /**
         * Both fields are overwritten, so with the one shared instance the most recent ad and
         * activity are the ones used.
         */
        public void update(ATInterstitial interstitialAd2, WeakReference<AppCompatActivity> activityRef2) {
            interstitialAd = interstitialAd2;
            activityRef = activityRef2;
        }
    }
}
