/*
 * Every method here has an empty body, so the GDT calls made from ThirdUtils have no effect.
 */
package com.fenlerio.sdk.inner.utils.third;

import android.content.Context;

public class GDT {
    public static void init(Context context){

    }

    public static void onResume(){

    }

    public static void onEventRegister(){

    }

    public static void onEventPhoneRegister(){

    }

    public static void onEventLogin(){

    }

    public static void onEventPurchase(String money){

    }

}
