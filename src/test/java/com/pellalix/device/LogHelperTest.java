/*
 * Tests how LogHelper's level hides lower log calls, and how loadConfigLevel takes the level from
 * the YYLogLevel manifest entry only when that entry is a number.
 */
package com.pellalix.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LogHelperTest {

    @After
    public void tearDown() {
        // The level is static, so it is set back to 1 after each test to keep it from carrying
        // over.
        LogHelper.setLevel(1);
    }

    /** 配置只读一次，所以每种取值都从未读过开始 */
    private void loadLevel(String value) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("YYLogLevel", value);
        Field configLevel = LogHelper.class.getDeclaredField("configLevel");
        configLevel.setAccessible(true);
        // Clearing the static configLevel makes loadConfigLevel read the manifest again instead of
        // keeping the earlier value.
        configLevel.set(null, null);
        LogHelper.loadConfigLevel();
    }

    @Test
    public void levelsGateOutput() {
        LogHelper.debug("T", "d");
        LogHelper.info("T", "i");
        LogHelper.setLevel(3);
        LogHelper.warn("T", "w");
        LogHelper.error("T", "e");
        LogHelper.setLevel(4);
        LogHelper.error("T", "hidden");
        // At level 1 debug is dropped and info kept; at 3 warn is dropped and error kept; at 4
        // even error is dropped, so only i and e reach tag T.
        assertEquals("[i, e]", ShadowLog.getLogsForTag("T").stream().map(item -> item.msg).toList().toString());
    }

    @Test
    public void loadConfigLevelAppliesOnlyNumbers() throws Exception {
        loadLevel("0");
        assertEquals(0, LogHelper.getLevel());
        LogHelper.debug("T", "d");
        // At level 0 the debug call is written, giving one entry under T.
        assertEquals(1, ShadowLog.getLogsForTag("T").size());
        LogHelper.setLevel(2);
        // A non-numeric value such as abc or a lone dash leaves the level at the 2 set just
        // before.
        loadLevel("abc");
        assertEquals(2, LogHelper.getLevel());
        loadLevel("-");
        assertEquals(2, LogHelper.getLevel());
    }
}
