package com.bg.sdk.common.helper;

import android.app.Application;

import com.bg.sdk.common.BGSession;

/**
 * Stand-in for the BG platform SDK: resource lookup by name in the app's resources.
 */
public class BGUIHelper {

    public static int layoutID(String name) {
        Application app = BGSession.getApplication();
        return app.getResources().getIdentifier(name, "layout", app.getPackageName());
    }
}
