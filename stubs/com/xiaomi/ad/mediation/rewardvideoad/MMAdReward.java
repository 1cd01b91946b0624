package com.xiaomi.ad.mediation.rewardvideoad;

/**
 * Stand-in for the Mimo ad SDK (Xiaomi's ad service, not rebuilt here): the reward that a watched video earns.
 */
public class MMAdReward {
    public final String name;
    public final int count;

    MMAdReward(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
