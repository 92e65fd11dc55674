package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

/** Stand-in for ByteDance AppLog: logs what it is started with. */
public class AppLog {
    static final String TAG = "AppLog";

    public static void setEnableLog(boolean enable) {
        Log.d(TAG, "setEnableLog " + enable);
    }

    /**
     * Only logs here; the real AppLog.init starts reporting.
     */
    public static void init(Context context, InitConfig config) {
        Log.d(TAG, "init appId=" + config.appId + " channel=" + config.channel + " uriConfig=" + config.uriConfig
                + " enablePlay=" + config.enablePlay);
    }
}
