package com.bx.xmsdk;

/**
 * Entry point of the campaign page: the host sets callback before it starts XMActivity.
 */
public class XMSdk {
    public static CampaignCallback callback;
}
