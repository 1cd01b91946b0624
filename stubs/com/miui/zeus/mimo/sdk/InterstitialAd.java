package com.miui.zeus.mimo.sdk;

/**
 * Stand-in for the Mimo ad SDK (Xiaomi's ad service, not rebuilt here): a shown ad that the channel may destroy.
 */
public class InterstitialAd {

    public void destroy() {
    }
}
