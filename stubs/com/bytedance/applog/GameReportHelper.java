/*
 * Each method only writes a debug line; the real helper sends the event through AppLog.
 */
package com.bytedance.applog;

import android.util.Log;

/** Stand-in for ByteDance AppLog's game events: logs each event and its values. */
public class GameReportHelper {

    public static void onEventCreateGameRole(String roleId) {
        Log.d(AppLog.TAG, "createGameRole " + roleId);
    }

    public static void onEventUpdateLevel(int level) {
        Log.d(AppLog.TAG, "updateLevel " + level);
    }

    public static void onEventRegister(String method, boolean success) {
        Log.d(AppLog.TAG, "register " + method + " " + success);
    }

    public static void onEventLogin(String method, boolean success) {
        Log.d(AppLog.TAG, "login " + method + " " + success);
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean success, int amount) {
        Log.d(AppLog.TAG, "purchase " + type + "," + name + "," + id + "," + num + "," + channel + "," + currency + ","
                + success + "," + amount);
    }
}
