/*
 * Robolectric tests for the DeviceInfo singleton. They cover the app and OAID values it reads on
 * creation, telephony identifiers with and without the phone-state permission, the root check, and
 * the lookup of launcher packages. Each test starts from a fresh singleton, so values cached by
 * one test do not leak into the next.
 */
package com.pellalix.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import com.device.identifier.OaidService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // 单例在同一沙箱里跨测试保留，每个测试从新实例开始
        Field instance = DeviceInfo.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // Setting the static field to null makes the next getInstance build a new instance, which
        // then reads the current shadow state.
        instance.set(null, null);
    }

    @Test
    public void instanceReadsRunningApp() {
        DeviceInfo info = DeviceInfo.getInstance();
        assertEquals("Union Demo", info.appName);
        assertEquals("com.prisara.union", info.packageName);
        assertEquals("v5.3.1", info.versionName);
        assertEquals(1, info.versionCode);
        // versionInfo joins versionName and versionCode as name(code), so v5.3.1 and 1 give
        // v5.3.1(1).
        assertEquals("v5.3.1(1)", info.versionInfo);
        // The OAID must be 36 characters of lowercase hex digits and dashes, and must match what
        // OaidService returns for the same context.
        assertTrue(info.oaid.matches("[0-9a-f-]{36}"));
        assertEquals(info.oaid, OaidService.getOaid(app));
    }

    @Test
    public void telephonyUnknownWithoutPermission() {
        // Without READ_PHONE_STATE granted, every telephony getter, both IMEI slots included,
        // returns the text unknown instead of throwing.
        DeviceInfo info = DeviceInfo.getInstance();
        assertEquals("unknown", info.getPhoneNumber(app));
        assertEquals("unknown", info.getImei(app, 0));
        assertEquals("unknown", info.getImei(app, 1));
        assertEquals("unknown", info.getMeid(app));
        assertEquals("unknown", info.getImsi(app));
        assertEquals("unknown", info.getIccid(app));
    }

    @Test
    public void telephonyCachedOnceGranted() {
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        // Each identifier is placed in the shadow telephony manager before getInstance, so the
        // first reads see them. Slot 0 is set with setImei and slot 1 with setDeviceId, and
        // getImei must return both.
        telephony.setLine1Number("13800000000");
        telephony.setImei(0, "860000000000001");
        telephony.setDeviceId(1, "860000000000002");
        telephony.setMeid("A0000000000001");
        telephony.setSubscriberId("460000000000001");
        telephony.setSimSerialNumber("89860000000000000001");
        DeviceInfo info = DeviceInfo.getInstance();
        assertEquals("13800000000", info.getPhoneNumber(app));
        telephony.setLine1Number("13900000000");
        // After the number is changed, the first value 13800000000 is still returned, so it is
        // cached on first access.
        assertEquals("13800000000", info.getPhoneNumber(app));
        assertEquals("860000000000001", info.getImei(app, 0));
        assertEquals("860000000000002", info.getImei(app, 1));
        assertEquals("A0000000000001", info.getMeid(app));
        assertEquals("460000000000001", info.getImsi(app));
        assertEquals("89860000000000000001", info.getIccid(app));
    }

    @Test
    public void rootAndLauncherPackages() {
        // Under Robolectric isRooted reports false.
        assertFalse(DeviceInfo.getInstance().isRooted());
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName launcher = new ComponentName("com.example.launcher", "com.example.launcher.Home");
        // Registers one activity matching MAIN with the LAUNCHER category, making
        // com.example.launcher the only launcher package found.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        List<String> packages = new ArrayList<>(List.of("a", "b"));
        // getLauncherPackages appends the found packages to the given list and returns its new
        // size: a and b plus one launcher gives 3, with the launcher at index 2.
        assertEquals(3, DeviceInfo.getInstance().getLauncherPackages(app, packages));
        assertEquals("com.example.launcher", packages.get(2));
        // A null list gives -1.
        assertEquals(-1, DeviceInfo.getInstance().getLauncherPackages(app, null));
    }
}
