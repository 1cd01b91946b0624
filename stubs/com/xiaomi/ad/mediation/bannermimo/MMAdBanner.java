package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Mimo ad SDK (Xiaomi's ad service, not rebuilt here): the banner loader. A load answers at once: without a
 * position id it fails; otherwise it delivers one banner for the config's container.
 */
public class MMAdBanner {
    private final String mPositionId;

    public MMAdBanner(Context context, String positionId) {
        mPositionId = positionId;
    }

    public void onCreate() {
    }

    /**
     * Answers before returning, where the real SDK fetches the ad over the network and calls back
     * later.
     */
    public void load(MMAdConfig config, BannerAdListener listener) {
        MMAdError error = MMAdError.checkPositionId(mPositionId);
        if (error != null) {
            listener.onBannerAdLoadError(error);
            return;
        }
        listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config.getContainer())));
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> list);

        void onBannerAdLoadError(MMAdError error);
    }
}
