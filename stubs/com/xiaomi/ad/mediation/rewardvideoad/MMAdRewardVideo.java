package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the Mimo ad SDK (Xiaomi's ad service, not rebuilt here): the reward video loader. A load answers at once: without
 * a position id it fails; otherwise it delivers an ad carrying the config's reward.
 */
public class MMAdRewardVideo {
    private final String mPositionId;

    public MMAdRewardVideo(Context context, String positionId) {
        mPositionId = positionId;
    }

    /**
     * Answers before returning, where the real SDK fetches the ad over the network and calls back
     * later.
     */
    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        MMAdError error = MMAdError.checkPositionId(mPositionId);
        if (error != null) {
            listener.onRewardVideoAdLoadError(error);
            return;
        }
        listener.onRewardVideoAdLoaded(new MMRewardVideoAd(new MMAdReward(config.rewardName, config.rewardCount)));
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }
}
