package com.xiaomi.gamecenter.sdk;

/**
 * Stand-in for the Mi game SDK (Xiaomi's sign-in and payment service): the exit dialog's answer.
 */
public interface OnExitListner {
    void onExit(int code);
}
