/*
 * Writes union SDK debug and error lines under the fixed tag ITXUnion, kept separate from ITXAd,
 * which the channel tests use to tell which SDK logged.
 */
package com.prisara.union.common;

import android.util.Log;

/**
 * 联运SDK日志
 */
public class ITXLog {
    private static final String TAG = "ITXUnion";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
