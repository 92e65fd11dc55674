/*
 * Wraps the ByteDance AppLog library. init configures and starts AppLog from values read under the
 * keys tt_appid and tt_channel. The other methods forward role, level, register, login and
 * purchase events to GameReportHelper with fixed labels.
 */
package com.fenlerio.sdk.inner.utils.third;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.fenlerio.sdkall.utils.Utils;

public class TT {

    public static void init(Context context) {
        Log.d("ThirdUtils", "initTT");
        // Any exception during setup is caught and printed, including one from reading the values,
        // so a failed init never reaches the caller.
        try{
            String tt_appId = Utils.getMeTaData(context, "tt_appid");
            String tt_channel = Utils.getMeTaData(context, "tt_channel");
            InitConfig config = new InitConfig(tt_appId, tt_channel);
            config.setUriConfig(0);
            // Turns off AppLog's own logging before init runs.
            AppLog.setEnableLog(false);
            config.setEnablePlay(true);
            AppLog.init(context, config);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 创建角色时调用, 角色 ID 必须是字符串类型
     * @param roleId
     */
    public static void onEventCreateGameRole(String roleId) {
        GameReportHelper.onEventCreateGameRole(roleId);
    }

    /**
     * 升级时调用 GameReportHelper.onEventUpdateLevel(level);
     * @param roleLevel
     */
    public static void onEventUpdateLevel(int roleLevel) {
        GameReportHelper.onEventUpdateLevel(roleLevel);
    }

    public static void onEventRegister(){
        // Both register variants use onEventRegister and always pass true for success; they differ
        // only in the label string.
        GameReportHelper.onEventRegister("quick_regist", true);
    }

    public static void onEventPhoneRegister(){
        GameReportHelper.onEventRegister("user_phone_regist", true);
    }

    public static void onEventLogin(){
        GameReportHelper.onEventLogin("user_login", true);
    }

    public static void onEventPurchase(){
        // Every field is a fixed literal, so no amount or item detail from the caller reaches this
        // report.
        GameReportHelper.onEventPurchase("", "", "", 1, "", "", true, 1 );
    }
}
