package com.xiaomi.gamecenter.sdk;

import java.util.List;

/**
 * Stand-in for the Mi game SDK (Xiaomi's sign-in and payment service): init's answer.
 */
public interface OnInitProcessListener {
    void finishInitProcess(List<String> loginMethod, int gameConfig);

    void onMiSplashEnd();
}
