/*
 * Gets the running Application context without the caller passing one in. It does this by calling
 * the static currentApplication method on the framework's ActivityThread class through reflection.
 */
package com.pellalix.android;

import android.content.Context;

/**
 * 当前运行的 Application
 */
public class ActivityManager {

    /**
     * 没有调用方传入，所以通过 ActivityThread.currentApplication() 自行获取
     */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as the class or method being absent, gives null, so
            // callers must handle a null context.
            return null;
        }
    }
}
