/*
 * Robolectric tests for the login channel ITX3rdChannel, driven through MiCommplatform. Its
 * setNextLoginCode, setNextAccount and setNextExitCode choose what the next call reports, and its
 * last buy info and role data record what the channel sent. The tests cover init with and without
 * the IS_CHANGE switch, login results per code, account checks, payment orders, exit, role
 * reporting and cleanup.
 */
package com.prisara.union.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.bg.sdk.common.BGSession;
import com.bg.sdk.pay.BGOrderInfo;
import com.prisara.union.common.ITXSession;
import com.prisara.union.entity.ITXDataEntity;
import com.prisara.union.entity.ITXLoginEntity;
import com.prisara.union.listener.ITXLoginListener;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.RoleData;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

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
public class ITX3rdChannelTest {
    private Application app;
    private Activity activity;
    private ITX3rdChannel channel;
    /**
     * Collects whatever the callbacks deliver, whether init objects, login entities, fail: strings
     * or exit objects, so one list shows both content and count.
     */
    private final List<Object> results = new ArrayList<>();

    private final ITXLoginListener loginListener = new ITXLoginListener() {
        @Override
        public void loginSuccess(ITXLoginEntity loginEntity) {
            results.add(loginEntity);
        }

        @Override
        public void loginFail(String errorInfo) {
            results.add("fail:" + errorInfo);
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        channel = new ITX3rdChannel();
    }

    /** 只改本测试的清单参数 */
    private void setParam(String key, String value) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(key, value);
    }

    private void start() {
        channel.appInit(app);
        // results::add doubles as the init listener, so results holds the init object after start.
        channel.mainInit(activity, 1, results::add);
    }

    private boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }

    @Test
    public void appInitAndMainInitGiveBaseInitObject() {
        start();
        assertTrue(logged("ITXUnion", "MiAppId():demo_mi_app_id"));
        assertTrue(logged("ITXUnion", "小米渠道:xiaomi -- 3.2.8.2---初始化成功"));
        assertTrue(ShadowLog.getLogsForTag("ITXAd").isEmpty());
        // Without IS_CHANGE, nothing is logged under ITXAd and the init object is the base channel
        // info.
        assertEquals(List.of("xiaomi -- 3.2.8.2"), results);
        assertSame(activity, ITXSession.getMainActivity());
    }

    @Test
    public void isChangeAlsoInitsAdsAndSkipsRoleData() {
        // IS_CHANGE set to 1 makes init also start the ad SDK, and the init object becomes the ad
        // channel's info instead.
        setParam("IS_CHANGE", "1");
        start();
        assertTrue(logged("ITXAd", "小米广告初始化成功"));
        assertEquals(List.of("XiaoMi --- ADSDK --- 1.7.0"), results);
        RoleData before = MiCommplatform.getInstance().getLastRoleData();
        channel.reportData(new ITXDataEntity());
        // The last role data is still the same object, so reportData submits nothing in this mode.
        assertSame(before, MiCommplatform.getInstance().getLastRoleData());
    }

    @Test
    public void loginVerifiesMiAccount() {
        start();
        results.clear();
        channel.login(loginListener);
        String uidLog = ShadowLog.getLogsForTag("ITXUnion").stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith("小米登录 ---- uid:")).findFirst().get();
        ITXLoginEntity entity = (ITXLoginEntity) results.get(0);
        // The user id is the channel prefix joined to the uid taken from the login log line.
        assertEquals("xiaomi_" + uidLog.substring("小米登录 ---- uid:".length()), entity.getUserId());
        assertTrue(entity.getToken().length() > 0);
        assertEquals(1, results.size());
    }

    @Test
    public void loginCodes() {
        start();
        results.clear();
        MiCommplatform.getInstance().setNextLoginCode(-102);
        // -102 still ends in a success entity.
        channel.login(loginListener);
        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof ITXLoginEntity);

        results.clear();
        MiCommplatform.getInstance().setNextLoginCode(-12);
        channel.login(loginListener);
        MiCommplatform.getInstance().setNextLoginCode(-18006);
        channel.login(loginListener);
        // -12 and -18006 give no callback at all, neither success nor failure.
        assertTrue(results.isEmpty());

        MiCommplatform.getInstance().setNextLoginCode(-1);
        channel.login(loginListener);
        // -1 gives loginFail with null error info, which string concatenation turns into
        // fail:null.
        assertEquals(List.of("fail:null"), results);
    }

    @Test
    public void loginFailsWhenVerificationRejects() {
        start();
        results.clear();
        // An account with a uid but no session fails with a message instead of producing an
        // entity.
        MiCommplatform.getInstance().setNextAccount(new MiAccountInfo("10086", null));
        channel.login(loginListener);
        assertEquals(List.of("fail:xiaomi uid or session is missing"), results);
    }

    @Test
    public void chPayOpensMiPayWithOrder() {
        start();
        BGOrderInfo order = new BGOrderInfo();
        order.setMoney(600);
        order.setRoleId("r1");
        order.setRoleName("hero");
        order.setRoleLevel("12");
        order.setServerId("s3");
        ITX3rdChannel.chPay(order);
        MiBuyInfo buyInfo = MiCommplatform.getInstance().getLastBuyInfo();
        // Money 600 becomes amount 6.
        assertEquals(6, buyInfo.getAmount());
        assertTrue(buyInfo.getCpOrderId().startsWith("xiaomi_"));
        Bundle extra = buyInfo.getExtraInfo();
        assertEquals("12", extra.getString("lv"));
        assertEquals("hero", extra.getString("roleName"));
        assertEquals("r1", extra.getString("roleId"));
        // roleLevel goes under lv, and the role name and id under keys of their own, while
        // serverId is sent under serverName.
        assertEquals("s3", extra.getString("serverName"));
        assertEquals("0", extra.getString("balance"));
        // Without further setup the pay flow ends in a cancel, which the channel logs.
        assertTrue(logged("ITXUnion", "小米 --- 购买取消"));
    }

    @Test
    public void chPayOrderFailureOpensNoPay() {
        start();
        MiBuyInfo before = MiCommplatform.getInstance().getLastBuyInfo();
        // An empty order has money 0, so order creation fails with invalid money: 0 and no buy
        // info reaches MiCommplatform.
        ITX3rdChannel.chPay(new BGOrderInfo());
        assertSame(before, MiCommplatform.getInstance().getLastBuyInfo());
        assertTrue(logged("ITXUnion", "创建订单失败：invalid money: 0"));
    }

    @Test
    public void exitFinishesOnlyOn10001() {
        start();
        results.clear();
        channel.exit(results::add);
        // With the default exit code the listener fires once.
        assertEquals(1, results.size());
        MiCommplatform.getInstance().setNextExitCode(10002);
        channel.exit(results::add);
        // After setNextExitCode(10002) the listener is not called, so there is still one result.
        assertEquals(1, results.size());
    }

    @Test
    public void reportDataSubmitsRoleData() {
        start();
        ITXDataEntity entity = new ITXDataEntity();
        entity.setRoleId("r9");
        entity.setServerId("s7");
        entity.setServerName("Seven");
        channel.reportData(entity);
        RoleData data = MiCommplatform.getInstance().getLastRoleData();
        assertEquals("r9", data.getRoleId());
        // serverId is submitted as the zone id.
        assertEquals("s7", data.getZoneId());
        // The unset roleName and roleLevel show as null in the base class log.
        assertTrue(logged("ITXUnion", "reportData roleId:r9 roleName:null roleLevel:null serverId:s7 serverName:Seven"));
    }

    @Test
    public void onDestroyClearsMainActivity() {
        start();
        channel.onDestroy();
        assertNull(ITXSession.getMainActivity());
        // onDestroy clears both sessions together.
        assertNull(BGSession.getMainActivity());
    }
}
