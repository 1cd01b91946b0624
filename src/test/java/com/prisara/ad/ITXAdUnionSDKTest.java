/*
 * Robolectric tests for the ad facade ITXAdUnionSDK. They cover init logging and permission
 * requests, the event sequence each ad format sends to ITXAdListener, banner placement and
 * removal, and the errors raised when position ids are empty. Manifest values are changed through
 * the shadow package manager. Outcomes are checked through recorded events, logs under the ITXAd
 * tag and the activity's decor view.
 */
package com.prisara.ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.prisara.ad.listener.ITXAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ITXAdUnionSDKTest {
    private static final String PHONE = "android.permission.READ_PHONE_STATE";
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String INTERNET = "android.permission.INTERNET";

    private Application app;
    private Activity activity;
    private final List<String> events = new ArrayList<>();
    /**
     * Records each event as its code alone when msg is null, otherwise as code, space, msg; so
     * event 100001 with no message is stored as 100001.
     */
    private final ITXAdListener listener = (eventType, msg) -> events.add(msg == null ? "" + eventType : eventType + " " + msg);

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void setParam(String key, String value) {
        // Edits the package's meta-data in the shadow package manager; tests set values before the
        // call that should read them.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(key, value);
    }

    private void start() {
        ITXAdUnionSDK.appInit(app);
        ITXAdUnionSDK.mainInit(activity, 1, initObject -> events.add((String) initObject));
        // Drops the init object so each test's events list holds only ad events.
        events.clear();
    }

    private boolean logged(String msg) {
        return ShadowLog.getLogsForTag("ITXAd").stream().anyMatch(item -> item.msg.equals(msg));
    }

    /** 插入到 decor view 的最后一个容器里的布局 */
    private ViewGroup lastLayout() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Relies on the banner being the last thing added to the decor view; any later addition
        // would make this return a different view.
        return (ViewGroup) ((ViewGroup) decor.getChildAt(decor.getChildCount() - 1)).getChildAt(0);
    }

    @Test
    public void appInitNeedsAppId() {
        ITXAdUnionSDK.appInit(app);
        assertTrue(logged("XIAO_Mi_ID:demo_mimo_app_id appName:Union Demo"));
        assertTrue(logged("小米广告初始化成功"));
        // An empty app id makes the next appInit fail, logging error code -1.
        setParam("XIAO_Mi_APPID", "");
        ITXAdUnionSDK.appInit(app);
        assertTrue(logged("初始化失败 errorCode: -1"));
    }

    @Test
    public void mainInitRequestsMissingPermissions() {
        ITXAdUnionSDK.appInit(app);
        ITXAdUnionSDK.mainInit(activity, 1, initObject -> events.add((String) initObject));
        assertEquals(List.of("XiaoMi --- ADSDK --- 1.7.0"), events);
        // With nothing granted, all three permissions are requested in one call, in the order
        // phone state, storage, internet.
        assertArrayEquals(new String[]{PHONE, STORAGE, INTERNET},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The storage failure message is logged in this case, and not when everything was granted.
        assertTrue(logged("申请读取外部存储权限失败。"));
    }

    @Test
    public void mainInitWithPermissionsGranted() {
        shadowOf(app).grantPermissions(PHONE, STORAGE, INTERNET);
        ITXAdUnionSDK.appInit(app);
        ITXAdUnionSDK.mainInit(activity, 1, initObject -> events.add((String) initObject));
        assertEquals(1, events.size());
        // With all three granted no request is made, yet init still reports once.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertFalse(logged("申请读取外部存储权限失败。"));
    }

    @Test
    public void splashShowsThenDismisses() {
        start();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int children = decor.getChildCount();
        ITXAdUnionSDK.showSplash(activity, listener);
        // Splash shows and closes within the call, with no message for either event.
        assertEquals(List.of("100001", "100002"), events);
        // The decor view ends with as many children as before, so the splash view is gone after
        // close.
        assertEquals(children, decor.getChildCount());
    }

    @Test
    public void bannerShowsInDecorViewAndIsRemoved() {
        start();
        ITXAdUnionSDK.showBanner(activity, listener);
        assertEquals(List.of("100001"), events);
        ViewGroup bannerView = lastLayout();
        assertEquals(1, bannerView.getChildCount());
        ITXAdUnionSDK.removeBannerAd();
        // removeBannerAd takes the ad view out of the container.
        assertEquals(0, bannerView.getChildCount());

        ITXAdUnionSDK.showBanner(activity, listener);
        // A second showBanner adds a new container, so lastLayout is read again; onDestroy must
        // empty that one too.
        bannerView = lastLayout();
        assertEquals(1, bannerView.getChildCount());
        ITXAdUnionSDK.onDestroy();
        assertEquals(0, bannerView.getChildCount());
    }

    @Test
    public void interstitialPlaysThrough() {
        start();
        ITXAdUnionSDK.showInter(activity, listener);
        // The interstitial sends show, video complete and close, in that order.
        assertEquals(List.of("100001", "100006", "100002"), events);
    }

    @Test
    public void rewardPlaysThroughWithReward() {
        start();
        ITXAdUnionSDK.showReward(activity, listener);
        // The reward event comes after video completion and before close.
        assertEquals(List.of("100001", "100006", "100007", "100002"), events);
    }

    @Test
    public void emptyPositionIdsGiveErrors() {
        for (String key : new String[]{"SPLASH_POS_ID", "BANNER_POS_ID", "INTERSTITIAL_POS_ID", "REWARD_POS_ID"}) {
            setParam(key, "");
        }
        start();
        ITXAdUnionSDK.showSplash(activity, listener);
        ITXAdUnionSDK.showBanner(activity, listener);
        ITXAdUnionSDK.showInter(activity, listener);
        ITXAdUnionSDK.showReward(activity, listener);
        // Every format reports event 100004 with code -100 and the same position id message, but
        // each wraps it in its own wording, so these strings must match exactly.
        assertEquals(List.of("100004 错误码：-100 错误信息：position id is empty",
                "100004 banner加载失败，错误码 -100 错误信息 position id is empty",
                "100004 错误码:-100, 错误信息:position id is empty",
                "100004 激励广告加载失败：错误码：-100 错误信息:position id is empty"), events);
    }
}
