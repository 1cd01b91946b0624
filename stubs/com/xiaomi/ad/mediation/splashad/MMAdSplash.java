package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the Mimo ad SDK (Xiaomi's ad service, not rebuilt here): the splash loader. A load answers at once: without a
 * position id it fails; otherwise the splash shows and is dismissed.
 */
public class MMAdSplash {
    private final String mPositionId;

    public MMAdSplash(Activity activity, String positionId) {
        mPositionId = positionId;
    }

    public void onCreate() {
    }

    /**
     * Answers before returning, where the real SDK fetches the splash over the network and calls
     * back later.
     */
    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        MMAdError error = MMAdError.checkPositionId(mPositionId);
        if (error != null) {
            listener.onError(error);
            return;
        }
        listener.onAdShow();
        listener.onAdDismissed();
    }

    public interface SplashAdInteractionListener {
        void onAdSkip();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
