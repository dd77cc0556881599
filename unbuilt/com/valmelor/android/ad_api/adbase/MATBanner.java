/*
 * Shows one ATBannerView inside a caller's container and reports each banner event to ADTJ, all
 * tagged with the request id set at the start of showBanner. showBanner attaches the activity and
 * load listener through the base class, reports the request, sizes the banner from the screen
 * width, puts it in the container, wires the listener, starts the load and then shows the
 * container. A failed load hides the container again, and a close takes the banner out of its
 * parent.
 */
package com.valmelor.android.ad_api.adbase;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.valmelor.android.api_tj.ad_tj.ADTJ;

import java.util.UUID;

import lib.plm.ad.core.IViewOnCloseListener;
import lib.plm.ad.core.MAdEventListener;
import lib.plm.ad.core.listener.MAdLoadListener;
import lib.plm.ad.core.listener.MAdRequestListener;
import lib.plm.ad.core.report.AdInfoConverter;
import lib.plm.ad.core.util.DisplayUtil;

public class MATBanner  extends MAdBase {
    /**
     * Set from the constructor and used as the banner's placement; the adid given to showBanner is
     * the separate id sent with every ADTJ report.
     */
    public String placementId = "";
    public String adId;
    public MATBanner(String s_adid) {
        this.placementId = s_adid;
    }

    @Override
    public void removeLoadListener(MAdLoadListener listener) {

    }

    @Override
    public void removeEventListener(MAdEventListener listener) {

    }

    @Override
    public void removeCloseListener(IViewOnCloseListener listener) {

    }

    @Override
    public void destroyContext() {

    }

    @Override
    public void preload(Context context, boolean isreset, String id, MAdRequestListener listener) {

    }

    public void showBanner(AppCompatActivity context, ViewGroup adContain, String adid,MAdLoadListener iLoadStatus) {
        super.attach(context, iLoadStatus);

        // The listener reads adRecord.requestId when each event fires, so calling showBanner again
        // on the same object changes the id reported by an earlier banner's later events.
        adRecord.setRequestId(UUID.randomUUID().toString());
        ADTJ.onAdReq(adRecord.requestId,adid,null);
        adId = adid;
        ATBannerView banner = new ATBannerView(context);
        banner.setPlacementId(placementId);

        // The width leaves 32 dp of margin and the height is a quarter of the width; on a 1080 px
        // wide screen at density 3, 32 dp is 96 px, giving 984 by 246 px.
        int w = context.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dp2px(context,32);


        int h = (int) (w/4f);
        banner.setLayoutParams(new FrameLayout.LayoutParams(w, h));


        if(banner.getParent()!=null)
            ((ViewGroup)banner.getParent()).removeView(banner);

        adContain.removeView(banner);
        adContain.addView(banner);

        banner.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                // The loaded event is reported with data built from the placement id alone, since
                // no ad info is passed to onBannerLoaded.
                ADTJ.onAdFull(adRecord.requestId,adid, AdInfoConverter.fromPlacementId(placementId));
            }

            @Override
            public void onBannerFailed(AdError adError) {
                ADTJ.onAdFail(adRecord.requestId,adid,AdInfoConverter.fromError(adError));

                android.util.Log.d(tag, "onBannerFailed:" + adError.getFullErrorInfo());
                // Hiding the container means a failed banner leaves no empty slot, undoing the
                // setVisibility at the end of showBanner.
                adContain.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                ADTJ.onAdClick(adRecord.requestId,adid,AdInfoConverter.fromAdInfo(entity));
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                ADTJ.onAdShow(adRecord.requestId,adid,AdInfoConverter.fromAdInfo(entity));
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                ADTJ.onAdClose(adRecord.requestId,adid,AdInfoConverter.fromAdInfo(entity));
                // Only the banner is removed on close; the container keeps its visibility.
                if(banner!=null && banner.getParent()!=null){
                    ((ViewGroup)banner.getParent()).removeView(banner);
                }
            }

            // Successful auto refreshes are not reported to ADTJ, and failed ones are only logged.
            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e(tag,"onBannerAutoRefreshFail:"+adError.getFullErrorInfo());
            }

        });
        banner.loadAd();
        // The container is shown as soon as the load starts, before any result arrives.
        adContain.setVisibility(View.VISIBLE);
    }



}
