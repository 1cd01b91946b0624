package com.bg.sdk.common;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the BG platform SDK (a third-party account, order and ad platform): its session, holding the
 * application and the game's main activity.
 */
public class BGSession {
    private static Application sApplication;
    private static Activity sMainActivity;

    public static Application getApplication() {
        return sApplication;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static Activity getMainActivity() {
        return sMainActivity;
    }

    public static void setMainActivity(Activity activity) {
        sMainActivity = activity;
    }
}
