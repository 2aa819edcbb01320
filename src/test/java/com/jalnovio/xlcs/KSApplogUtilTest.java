/*
 * Checks that the Kuaishou wrapper sends no pay and has an empty channel before Init. After a
 * channel is packed and GameMainActivity starts, it must initialise TurboAgent with that channel
 * and report each pay.
 */
package com.jalnovio.xlcs;

import com.game.lib.SDKManager;
import com.game.lib.appLog.KSApplogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Runs in a JVM of its own (surefire's reuseForks), so no Init has run before this test. */
@RunWith(RobolectricTestRunner.class)
public class KSApplogUtilTest {
    @Test
    public void reportsOnlyAfterInit() {
        KSApplogUtil ks = SDKManager.ksApplogUtil;
        ks.OnPay("weixin", "gem6", "Gems", "CNY", true, 6);
        // The tag must be empty. The stub's own warning uses this tag, so an early OnPay must not
        // reach TurboAgent at all.
        assertTrue(AppRun.logs("TurboAgent").isEmpty());
        assertEquals("", ks.GetKSChannel());

        AppRun.packChannel("10002");
        AppRun.startGameMain();
        ks.OnPay("weixin", "gem6", "Gems", "CNY", true, 6);
        // Exactly two lines, in order: init with channel 10002, then the pay at price 6. So
        // startup reports no pay of its own.
        assertEquals(List.of("init: app YOUR_KS_APPLOG_ID (xingbaoxiaoxiaole), channel 10002",
                "event pay price=6 (app YOUR_KS_APPLOG_ID, channel 10002)"), AppRun.logs("TurboAgent"));
        assertEquals("10002", ks.GetKSChannel());
    }
}
