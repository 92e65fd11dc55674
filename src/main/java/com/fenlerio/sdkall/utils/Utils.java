/*
 * Reads the application's manifest meta-data from the package manager on every call, with no
 * caching.
 */
package com.fenlerio.sdkall.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Utils {
    /**
     * The application's meta-data value for key as a String, or null when it is missing.
     */
    public static String getMeTaData(Context context, String key) {
        Object value = getMetaData(context).get(key);
        // Non-string values are turned into text, so an integer meta-data entry such as 42 comes
        // back as "42".
        return value == null ? null : value.toString();
    }

    public static Bundle getMetaData(Context context) {
        try {
            Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return data == null ? new Bundle() : data;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }
}
