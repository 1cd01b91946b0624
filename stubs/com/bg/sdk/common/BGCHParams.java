package com.bg.sdk.common;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the BG platform SDK: channel params, read from the manifest's application meta-data.
 */
public class BGCHParams {

    /** The param as text, or null when the manifest has none under that key. */
    public static String getParams(String key) {
        Application app = BGSession.getApplication();
        try {
            Bundle metaData = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
