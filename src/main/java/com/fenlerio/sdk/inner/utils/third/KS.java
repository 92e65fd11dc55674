/*
 * Static wrappers that pass game and page events straight to TurboAgent; init hands it the
 * ks_appid meta-data value, which Utils gives as null when that key is missing.
 */
package com.fenlerio.sdk.inner.utils.third;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.fenlerio.sdkall.utils.Utils;
import com.kwai.monitor.log.TurboAgent;

public class KS {

    public static void init(Context context) {
        Log.d("ThirdUtils", "initKS");
        TurboAgent.init(context, Utils.getMeTaData(context, "ks_appid"));
    }

    public static void onEventCreateGameRole(String roleName) {
        TurboAgent.onGameCreateRole(roleName);
    }

    public static void onEventUpdateLevel(int roleLevel) {
        TurboAgent.onGameUpgradeRole(roleLevel);
    }

    public static void onResume(Activity activity) {
        TurboAgent.onPageResume(activity);
    }

    public static void onPause(Activity activity) {
        TurboAgent.onPagePause(activity);
    }

    public static void onEventRegister() {
        TurboAgent.onRegister();
    }

    public static void onEventPhoneRegister() {
        TurboAgent.onRegister();
    }

    public static void onEventPurchase(String money) {
        // money must be numeric text: "6" is sent as 6.0, while null or non-numeric text throws
        // before TurboAgent is called.
        TurboAgent.onPay(Double.parseDouble(money));
    }
}
