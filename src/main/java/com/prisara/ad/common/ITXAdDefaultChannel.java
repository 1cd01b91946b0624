/*
 * Base class for ad channels. The public show methods forward to the abstract doCh hooks that a
 * subclass implements, while the base keeps the shared setup in appInit and mainInit and the
 * session cleanup in onDestroy. appInit stores the Application in BGSession. mainInit asks
 * BGAdInitManager to request the queued permissions, logs the orientation and hands channelInfo to
 * the listener as the init object.
 */
package com.prisara.ad.common;

import android.app.Activity;
import android.app.Application;

import com.bg.adsdk.init.BGAdInitManager;
import com.bg.sdk.common.BGSession;
import com.prisara.ad.listener.ITXAdListener;
import com.prisara.union.listener.ITXInitListener;

/**
 * 广告渠道基类
 */
public abstract class ITXAdDefaultChannel {

    //广告渠道名称与版本，作为初始化对象交给游戏
    protected String channelInfo;

    public void appInit(Application app) {
        BGSession.setApplication(app);
    }

    public void mainInit(Activity mainActivity, int screenOrientation, ITXInitListener listener) {
        // 渠道已把缺少的权限排入队列，这里统一申请
        BGAdInitManager.getInstance().requestPermission(mainActivity);
        // channelInfo is set only by a subclass; if it never is, the log starts with null and the
        // listener receives null.
        ITXAdLog.d(channelInfo + " mainInit, screenOrientation:" + screenOrientation);
        // A null listener is allowed and simply skips the callback.
        if (listener != null) {
            listener.onInitFinish(channelInfo);
        }
    }

    public void showSplash(Activity activity, ITXAdListener listener) {
        doChSplash(activity, listener);
    }

    public void showBanner(Activity activity, ITXAdListener listener) {
        doChBanner(activity, listener);
    }

    public void showInter(Activity activity, ITXAdListener listener) {
        doChInter(activity, listener);
    }

    public void showReward(Activity activity, ITXAdListener listener) {
        doChReward(activity, listener);
    }

    protected abstract void doChSplash(Activity activity, ITXAdListener listener);

    protected abstract void doChBanner(Activity activity, ITXAdListener listener);

    protected abstract void doChInter(Activity activity, ITXAdListener listener);

    protected abstract void doChReward(Activity activity, ITXAdListener listener);

    public abstract void removeBannerAd();

    /**
     * Clears only the main activity in BGSession; the Application stored by appInit stays.
     */
    public void onDestroy() {
        BGSession.setMainActivity(null);
    }
}
