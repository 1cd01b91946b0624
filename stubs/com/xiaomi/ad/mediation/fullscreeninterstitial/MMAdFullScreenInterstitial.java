package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the Mimo ad SDK (Xiaomi's ad service, not rebuilt here): the full-screen interstitial loader. A load answers at
 * once: without a position id it fails; otherwise it delivers an ad.
 */
public class MMAdFullScreenInterstitial {
    private final String mPositionId;

    public MMAdFullScreenInterstitial(Context context, String positionId) {
        mPositionId = positionId;
    }

    public void onCreate() {
    }

    /**
     * Answers before returning, where the real SDK fetches the ad over the network and calls back
     * later.
     */
    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        MMAdError error = MMAdError.checkPositionId(mPositionId);
        if (error != null) {
            listener.onFullScreenInterstitialAdLoadError(error);
            return;
        }
        listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }
}
