/*
 * Holds the game's main Activity in one static field without synchronization.
 * ITXDefaultChannel.mainInit sets it, and onDestroy sets it back to null.
 */
package com.prisara.union.common;

import android.app.Activity;

/**
 * 联运SDK会话：游戏主Activity
 */
public class ITXSession {
    private static Activity mainActivity;

    public static Activity getMainActivity() {
        return mainActivity;
    }

    public static void setMainActivity(Activity activity) {
        mainActivity = activity;
    }
}
