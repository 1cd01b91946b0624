package com.miui.zeus.mimo.sdk;

/**
 * Stand-in for the Mimo ad SDK (Xiaomi's ad service, not rebuilt here): a reward video ad, held by the channel as a type only.
 */
public class RewardVideoAd {
}
