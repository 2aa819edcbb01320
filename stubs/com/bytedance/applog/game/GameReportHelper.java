/*
 * Stand-in for ByteDance AppLog's game events (no registry serves the SDK): each event goes to
 * AppLog.onEventV3 with the given values as its params.
 */
package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean success) {
        try {
            AppLog.onEventV3("register", new JSONObject().put("method", method).put("success", success));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void onEventPurchase(String channel, String productId, String productName, int quantity,
                                       String currencyType, String currencySymbol, boolean success, int price) {
        try {
            AppLog.onEventV3("purchase", new JSONObject()
                    .put("channel", channel)
                    .put("product_id", productId)
                    .put("product_name", productName)
                    .put("quantity", quantity)
                    .put("currency_type", currencyType)
                    .put("currency_symbol", currencySymbol)
                    .put("success", success)
                    .put("price", price));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
