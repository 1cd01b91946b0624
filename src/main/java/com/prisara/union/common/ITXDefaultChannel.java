/*
 * Base class for login channels: subclasses supply login and exit, while the base keeps the
 * session bookkeeping. mainInit records the game's main Activity in both ITXSession and BGSession,
 * logs, and passes channelInfo to the init listener. onDestroy clears both references again, so
 * the two sessions always change together.
 */
package com.prisara.union.common;

import android.app.Activity;
import android.app.Application;

import com.bg.sdk.common.BGSession;
import com.prisara.union.entity.ITXDataEntity;
import com.prisara.union.listener.ITXExitGameListener;
import com.prisara.union.listener.ITXInitListener;
import com.prisara.union.listener.ITXLoginListener;

/**
 * 渠道基类
 */
public abstract class ITXDefaultChannel {

    //渠道名称与版本，作为基础初始化对象交给游戏
    protected String channelInfo;

    public void appInit(Application application) {
        BGSession.setApplication(application);
    }

    public void mainInit(Activity gameMainActivity, int screenOrientation, ITXInitListener initListener) {
        ITXSession.setMainActivity(gameMainActivity);
        BGSession.setMainActivity(gameMainActivity);
        ITXLog.d(channelInfo + " mainInit, screenOrientation:" + screenOrientation);
        if (initListener != null) {
            // channelInfo comes from the subclass; if it is unset, the listener receives null.
            initListener.onInitFinish(channelInfo);
        }
    }

    public abstract void login(ITXLoginListener loginListener);

    public abstract void exit(ITXExitGameListener exitGameListener);

    public void reportData(ITXDataEntity dataEntity) {
        // dataEntity must be non-null; unset fields are logged as the word null rather than
        // skipped.
        ITXLog.d("reportData roleId:" + dataEntity.getRoleId() + " roleName:" + dataEntity.getRoleName()
                + " roleLevel:" + dataEntity.getRoleLevel() + " serverId:" + dataEntity.getServerId()
                + " serverName:" + dataEntity.getServerName());
    }

    public void onDestroy() {
        ITXSession.setMainActivity(null);
        BGSession.setMainActivity(null);
    }
}
