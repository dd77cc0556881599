package com.bx.xmsdk;

/**
 * Set by the host in XMSdk.callback; XMActivity hands it the page's fragment.
 */
public interface CampaignCallback {
    void getFragment(CampaignFragment fragment);
}
