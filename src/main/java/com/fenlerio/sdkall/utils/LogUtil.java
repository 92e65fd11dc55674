/*
 * Writes debug lines under tag sdkall, but only while the Constants log flag is true.
 */
package com.fenlerio.sdkall.utils;

import android.util.Log;

import com.fenlerio.sdkall.constants.Constants;

public class LogUtil {
    public static void log(String msg) {
        if (Constants.getInstance().isLogFlag()) {
            Log.d("sdkall", msg);
        }
    }
}
