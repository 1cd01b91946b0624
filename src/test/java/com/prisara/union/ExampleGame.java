/*
 * Walks through the union and ad SDKs the way a game would call them and prints each callback; it
 * makes no assertions and passes as long as no call throws. The order follows what the code needs:
 * appInit before mainInit, mainInit before login, pay, report and exit, and onDestroy last,
 * because it clears the main activity from both sessions.
 */
package com.prisara.union;

import android.app.Activity;
import android.app.Application;

import com.bg.sdk.pay.BGOrderInfo;
import com.pellalix.device.DeviceInfo;
import com.pellalix.device.LogHelper;
import com.prisara.ad.ITXAdUnionSDK;
import com.prisara.ad.listener.ITXAdListener;
import com.prisara.union.channel.ITX3rdChannel;
import com.prisara.union.entity.ITXDataEntity;
import com.prisara.union.entity.ITXLoginEntity;
import com.prisara.union.listener.ITXLoginListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * 示例：以游戏的身份调用各个接口并打印结果。运行：mvn -B -ntp test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void play() {
        // Sends Log output, including ITXUnion and ITXAd lines, to the console alongside the
        // println results.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ITX3rdChannel channel = new ITX3rdChannel();
        channel.appInit(app);
        channel.mainInit(activity, 1, initObject -> System.out.println("mainInit -> " + initObject));
        channel.login(new ITXLoginListener() {
            @Override
            public void loginSuccess(ITXLoginEntity entity) {
                System.out.println("loginSuccess -> userId " + entity.getUserId() + ", token " + entity.getToken());
            }

            @Override
            public void loginFail(String errorInfo) {
                System.out.println("loginFail -> " + errorInfo);
            }
        });
        BGOrderInfo order = new BGOrderInfo();
        // Money 600 becomes an amount of 6 in the pay request, as ITX3rdChannelTest checks.
        order.setMoney(600);
        order.setRoleId("1001");
        order.setRoleName("hero");
        order.setRoleLevel("10");
        order.setServerId("s1");
        // chPay is static and takes only the order, unlike the instance calls around it.
        ITX3rdChannel.chPay(order);
        ITXDataEntity role = new ITXDataEntity();
        role.setRoleId("1001");
        role.setRoleName("hero");
        role.setRoleLevel("10");
        role.setServerId("s1");
        role.setServerName("Server 1");
        channel.reportData(role);
        channel.exit(exitObject -> System.out.println("exit -> onExitFinish"));

        ITXAdListener adListener = (eventType, msg) -> System.out.println("ad event -> " + eventType + (msg == null ? "" : " " + msg));
        // The ad facade builds its own channel, separate from the one above, so it needs its own
        // appInit and mainInit.
        ITXAdUnionSDK.appInit(app);
        ITXAdUnionSDK.mainInit(activity, 1, initObject -> System.out.println("ad mainInit -> " + initObject));
        ITXAdUnionSDK.showSplash(activity, adListener);
        ITXAdUnionSDK.showBanner(activity, adListener);
        ITXAdUnionSDK.showInter(activity, adListener);
        ITXAdUnionSDK.showReward(activity, adListener);
        // Removes the banner that showBanner placed on the activity.
        ITXAdUnionSDK.removeBannerAd();

        DeviceInfo info = DeviceInfo.getInstance();
        System.out.println("device -> " + info.appName + ", " + info.packageName + ", " + info.versionInfo
                + ", oaid " + info.oaid + ", imei " + info.getImei(app, 0) + ", rooted " + info.isRooted());
        // Reads YYLogLevel from the manifest; a non-numeric value keeps the current level.
        LogHelper.loadConfigLevel();
        System.out.println("log level -> " + LogHelper.getLevel());
        // Clears the main activity from ITXSession and BGSession; the ad facade's onDestroy is not
        // called here.
        channel.onDestroy();
    }
}
