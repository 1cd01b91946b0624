package com.xiaomi.gamecenter.sdk;

/**
 * Stand-in for the Mi game SDK (Xiaomi's sign-in and payment service): the payment's answer.
 */
public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
