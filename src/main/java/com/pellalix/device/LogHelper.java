/*
 * Gates Android log output by one static threshold. debug prints at level 0 or below, info at 1 or
 * below, warn at 2 or below, and error at 3 or below, so raising the level silences lower
 * severities first and 4 or above silences everything. The level starts at 1 and is changed either
 * directly or from the "YYLogLevel" config entry through loadConfigLevel.
 */
package com.pellalix.device;

import android.util.Log;

import com.pellalix.channel.ConfigHelper;

import java.util.regex.Pattern;

/**
 * 日志工具类
 */
public class LogHelper {

    private static int level = 1;
    private static String configLevel;

    public static int getLevel() {
        return level;
    }

    public static void setLevel(int level) {
        LogHelper.level = level;
    }

    public static void info(String tag, String msg) {
        if (LogHelper.level <= 1) {
            Log.i(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (LogHelper.level <= 3) {
            Log.e(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (LogHelper.level <= 2) {
            Log.w(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (LogHelper.level <= 0) {
            Log.d(tag, msg);
        }
    }

    /**
     * 从配置中读取日志等级，只读取一次
     */
    public static void loadConfigLevel() {
        // configLevel doubles as the loaded-once flag, but only when the config returns non-null;
        // a null result leaves it null, so the next call reads the config again.
        if (configLevel != null) {
            return;
        }
        configLevel = ConfigHelper.getConfig("YYLogLevel");

        if (configLevel != null && !"".equals(configLevel.trim())) {
            Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
            // Only an optional sign followed by digits that fit an int is applied; any other text
            // keeps the current level.
            if (pattern.matcher(configLevel).matches()) {
                try {
                    setLevel(Integer.parseInt(configLevel));
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }
}
