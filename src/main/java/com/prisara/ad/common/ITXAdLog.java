/*
 * Writes ad SDK debug and error lines to Android's Log under the fixed tag ITXAd, which the tests
 * filter on.
 */
package com.prisara.ad.common;

import android.util.Log;

/**
 * 广告SDK日志
 */
public class ITXAdLog {
    private static final String TAG = "ITXAd";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
