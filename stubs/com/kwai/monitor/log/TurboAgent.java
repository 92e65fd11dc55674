/*
 * Every method here only logs its call and arguments at debug level; nothing is sent or kept.
 */
package com.kwai.monitor.log;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Stand-in for the Kuaishou ad-report SDK (not rebuilt here): logs each call and its values. */
public class TurboAgent {
    private static final String TAG = "TurboAgent";

    public static void init(Context context, String appId) {
        Log.d(TAG, "init appId=" + appId);
    }

    public static void onGameCreateRole(String roleName) {
        Log.d(TAG, "createRole " + roleName);
    }

    public static void onGameUpgradeRole(int level) {
        Log.d(TAG, "upgradeRole " + level);
    }

    public static void onPageResume(Activity activity) {
        Log.d(TAG, "pageResume " + activity.getClass().getSimpleName());
    }

    public static void onPagePause(Activity activity) {
        Log.d(TAG, "pagePause " + activity.getClass().getSimpleName());
    }

    public static void onRegister() {
        Log.d(TAG, "register");
    }

    public static void onPay(double money) {
        Log.d(TAG, "pay " + money);
    }
}
