package com.device.identifier;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the device's OAID (anonymous device identifier) service, a part of the phone's
 * system that these machines lack. It is supported, and answers one identifier that it makes
 * the first time it is asked and keeps for the device.
 */
public class OaidService {
    public static final String VERSION = "stand-in 1.0";

    private static String sOaid;

    public static boolean isSupported(Context context) {
        return context != null;
    }

    public static synchronized String getOaid(Context context) {
        if (sOaid == null) {
            sOaid = UUID.randomUUID().toString();
        }
        return sOaid;
    }
}
