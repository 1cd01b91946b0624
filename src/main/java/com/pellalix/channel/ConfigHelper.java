/*
 * Looks up one manifest meta-data entry for the running app. It takes the context from
 * ActivityManager.getContext, asks the package manager for this package's ApplicationInfo with
 * meta-data included, and returns the entry as text.
 */
package com.pellalix.channel;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.pellalix.android.ActivityManager;

/**
 * 读取清单 application 下的 meta-data 配置
 */
public class ConfigHelper {

    /**
     * 配置值转成文本；没有该配置时返回 null
     */
    public static String getConfig(String key) {
        Context context = ActivityManager.getContext();
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // An app with no meta-data block has a null bundle, so every key then yields null.
            Object value = metaData == null ? null : metaData.get(key);
            // Non-string entries are turned into text, so an integer entry 3 is returned as "3".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
