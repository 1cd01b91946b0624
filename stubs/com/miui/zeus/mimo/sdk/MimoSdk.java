package com.miui.zeus.mimo.sdk;

import android.content.Context;

/**
 * Stand-in for the Mimo ad SDK (Xiaomi's ad service, not rebuilt here): the SDK's switches.
 */
public class MimoSdk {
    private static Context sContext;
    private static boolean sDebugOn;
    private static boolean sStagingOn;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void setDebugOn(boolean debugOn) {
        sDebugOn = debugOn;
    }

    public static void setStagingOn(boolean stagingOn) {
        sStagingOn = stagingOn;
    }
}
