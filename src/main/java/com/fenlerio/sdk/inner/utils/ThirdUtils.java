/*
 * Sends each game event to the GDT, TT and KS reporting helpers, so a caller makes one static call
 * per event. Each helper gets only the arguments its own method accepts. Not every helper hears
 * every event. No state is kept between calls.
 */
package com.fenlerio.sdk.inner.utils;

import android.app.Activity;
import android.content.Context;

import com.fenlerio.sdk.inner.utils.third.GDT;
import com.fenlerio.sdk.inner.utils.third.KS;
import com.fenlerio.sdk.inner.utils.third.TT;

public class ThirdUtils {

    /**
     * Starts only GDT; TT and KS are started separately by initApp2.
     */
    public static void initApp1(Context context) {
        GDT.init(context);
    }

    public static void initApp2(Context context) {
        TT.init(context);
        KS.init(context);
    }

    /**
     * 创建角色时调用, 角色 ID 必须是字符串类型
     * @param roleId
     */
    public static void onEventCreateGameRole(String roleId, String roleName) {
        // TT receives the role ID while KS receives the role name.
        TT.onEventCreateGameRole(roleId);
        KS.onEventCreateGameRole(roleName);
    }

    /**
     * 升级时调用 GameReportHelper.onEventUpdateLevel(level);
     * @param roleLevel
     */
    public static void onEventUpdateLevel(int roleLevel) {
        TT.onEventUpdateLevel(roleLevel);
        KS.onEventUpdateLevel(roleLevel);
    }

    public static void onResume(Activity activity) {
        GDT.onResume();
        KS.onResume(activity);
    }

    /**
     * Only KS has a pause hook.
     */
    public static void onPause(Activity activity){
        KS.onPause(activity);
    }

    public static void onEventRegister(){
        GDT.onEventRegister();
        TT.onEventRegister();
        KS.onEventRegister();
    }

    public static void onEventPhoneRegister(){
        GDT.onEventPhoneRegister();
        TT.onEventPhoneRegister();
        KS.onEventPhoneRegister();
    }

    /**
     * KS is not told about logins.
     */
    public static void onEventLogin(){
        GDT.onEventLogin();
        TT.onEventLogin();
    }

    /**
     * The amount reaches GDT and KS only, because TT's purchase method takes no arguments.
     */
    public static void onEventPurchase(String money){
        GDT.onEventPurchase(money);
        TT.onEventPurchase();
        KS.onEventPurchase(money);
    }
}
