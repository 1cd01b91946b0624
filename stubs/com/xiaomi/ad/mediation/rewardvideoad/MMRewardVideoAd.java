package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the Mimo ad SDK (Xiaomi's ad service, not rebuilt here): a loaded reward video. Show plays it through: shown,
 * video complete, reward, closed.
 */
public class MMRewardVideoAd {
    private final MMAdReward mReward;
    private RewardVideoAdInteractionListener mListener;

    MMRewardVideoAd(MMAdReward reward) {
        mReward = reward;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Always grants the reward before returning; the real ad reports each event as the user
     * watches it.
     */
    public void showAd(Activity activity) {
        mListener.onAdShown(this);
        mListener.onAdVideoComplete(this);
        mListener.onAdReward(this, mReward);
        mListener.onAdClosed(this);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
