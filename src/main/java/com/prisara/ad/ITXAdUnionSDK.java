/*
 * Static entry point for the ad SDK that forwards every call to one shared ITXAdDefaultChannel.
 * appInit must run first, because it creates the ITXAd3rdChannel held in sChannel; every other
 * method dereferences that field and throws a NullPointerException before then. mainInit follows,
 * and the show methods, removeBannerAd and onDestroy come after it.
 */
package com.prisara.ad;

import android.app.Activity;
import android.app.Application;

import com.bg.sdk.common.BGSession;
import com.prisara.ad.channel.ITXAd3rdChannel;
import com.prisara.ad.common.ITXAdDefaultChannel;
import com.prisara.ad.listener.ITXAdListener;
import com.prisara.union.listener.ITXInitListener;

/**
 * 广告SDK入口
 */
public class ITXAdUnionSDK {

    private static ITXAdDefaultChannel sChannel;

    public static void appInit(Application app) {
        // Each call builds a fresh channel and replaces the reference, so later calls reach only
        // the newest one.
        sChannel = new ITXAd3rdChannel();
        sChannel.appInit(app);
    }

    public static void mainInit(Activity mainActivity, int screenOrientation, ITXInitListener listener) {
        // 渠道在基础初始化之前就读取主Activity
        BGSession.setMainActivity(mainActivity);
        sChannel.mainInit(mainActivity, screenOrientation, listener);
    }

    public static void showSplash(Activity activity, ITXAdListener listener) {
        sChannel.showSplash(activity, listener);
    }

    public static void showBanner(Activity activity, ITXAdListener listener) {
        sChannel.showBanner(activity, listener);
    }

    public static void showInter(Activity activity, ITXAdListener listener) {
        sChannel.showInter(activity, listener);
    }

    public static void showReward(Activity activity, ITXAdListener listener) {
        sChannel.showReward(activity, listener);
    }

    public static void removeBannerAd() {
        sChannel.removeBannerAd();
    }

    public static void onDestroy() {
        sChannel.onDestroy();
    }
}
