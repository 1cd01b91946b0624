package com.xiaomi.ad.mediation.internal.config;

/**
 * Stand-in for the Mimo ad SDK (Xiaomi's ad service, not rebuilt here): init's answer.
 */
public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int errorCode);
}
