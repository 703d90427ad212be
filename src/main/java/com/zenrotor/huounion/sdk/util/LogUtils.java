/*
 * Thin wrappers over android.util.Log; each logs under the fixed HuoUnionSDK tag, except the
 * two-argument e.
 */
package com.zenrotor.huounion.sdk.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "HuoUnionSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * Here the caller's tag replaces the fixed one.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
