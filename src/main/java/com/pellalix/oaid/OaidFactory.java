/*
 * Builds OaidHelper instances and reports the OaidService version as text; callers outside the
 * package can only get a helper here, because its constructor is package-private.
 */
package com.pellalix.oaid;

import android.content.Context;

import com.device.identifier.OaidService;

/**
 * OaidHelper 工厂
 */
public class OaidFactory {

    public static OaidHelper create(Context context) {
        return new OaidHelper(context);
    }

    public static String getSdkInfo() {
        return "OaidService " + OaidService.VERSION;
    }
}
