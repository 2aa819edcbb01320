/*
 * Checks that SDKManager.appLogUtil neither reports a purchase nor knows a channel before any
 * Init. After a channel is packed and GameMainActivity has started the SDKs, it must send its
 * startup events to AppLog, report the next purchase with its product and price, and return the
 * packed channel.
 */
package com.jalnovio.xlcs;

import com.game.lib.SDKManager;
import com.game.lib.appLog.AppLogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Runs in a JVM of its own (surefire's reuseForks), so no Init has run before this test. */
@RunWith(RobolectricTestRunner.class)
public class AppLogUtilTest {
    @Test
    public void reportsOnlyAfterInit() {
        AppLogUtil appLog = SDKManager.appLogUtil;
        appLog.OnPay("weixin", "gem6", "Gems", "CNY", true, 6);
        // The AppLog tag must stay empty. The stub's dropped-event warning also uses this tag, so
        // OnPay before Init must not call AppLog at all.
        assertTrue(AppRun.logs("AppLog").isEmpty());
        assertEquals("", appLog.GetChanelID());

        AppRun.packChannel("10001");
        AppRun.startGameMain();
        List<String> events = AppRun.logs("AppLog");
        // Four register events are expected from startup. The active events that follow carry
        // channel 10000, not the packed 10001, which GetChanelID returns later.
        assertEquals(4, events.stream().filter(m -> m.startsWith("event register")).count());
        assertTrue(events.contains("event active {\"message\":\"success\"} (app YOUR_DY_APPLOG_ID, channel 10000)"));
        assertTrue(events.contains(
                "event game_addiction {\"origin_event\":\"active\"} (app YOUR_DY_APPLOG_ID, channel 10000)"));

        appLog.OnPay("weixin", "gem6", "Gems", "CNY", true, 6);
        // get(events.size()) takes the first line written after the startup lines, which must be
        // the purchase.
        String purchase = AppRun.logs("AppLog").get(events.size());
        assertTrue(purchase, purchase.startsWith("event purchase ")
                && purchase.contains("\"product_id\":\"gem6\"") && purchase.contains("\"price\":6"));
        assertEquals("10001", appLog.GetChanelID());
    }
}
