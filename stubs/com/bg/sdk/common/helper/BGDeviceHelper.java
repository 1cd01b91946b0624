package com.bg.sdk.common.helper;

import android.content.Context;

/**
 * Stand-in for the BG platform SDK: device and app helper.
 */
public class BGDeviceHelper {

    public static String getAppName(Context context) {
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }
}
