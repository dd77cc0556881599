/*
 * Shows a web page in a WebView built in code, with JavaScript on and a plain WebViewClient so
 * links open inside the view. newInstance puts userId in the arguments, and setPlaceId must run
 * before onCreateView, because the URL is built there only once from the host constant with
 * placeId and userId as query parameters. backButtonClick then reports through CallBack whether
 * the page went back or had no history.
 */
package com.bx.xmsdk;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * The campaign page for one user and place, in a WebView.
 */
public class CampaignFragment extends Fragment {
    public static final String CAMPAIGN_HOST = "https://saas.campaign.example/";

    public interface CallBack {
        void onSuccess(String msg);
        void onFailure(String code, String msg);
    }

    public WebView mWebView;
    private String placeId;
    private CampaignCallback callback;

    /**
     * userId is kept in the arguments Bundle, so it survives when the system recreates the
     * fragment; placeId is a plain field and does not.
     */
    public static CampaignFragment newInstance(String userId) {
        CampaignFragment fragment = new CampaignFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setCallback(CampaignCallback callback) {
        this.callback = callback;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new WebView(requireContext());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        Uri url = Uri.parse(CAMPAIGN_HOST).buildUpon()
                .appendQueryParameter("placeId", placeId)
                .appendQueryParameter("userId", requireArguments().getString("userId"))
                .build();
        mWebView.loadUrl(url.toString());
        return mWebView;
    }

    // Back on the page first: the screen may close only once the page has no history left.
    public void backButtonClick(CallBack callBack) {
        // mWebView stays null until onCreateView has run, so a call before that takes the success
        // branch.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            callBack.onFailure("1", "page went back");
        } else {
            callBack.onSuccess("no page to go back to");
        }
    }
}
