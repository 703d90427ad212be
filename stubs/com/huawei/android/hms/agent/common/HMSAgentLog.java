// Stand-in for HMS Core (Huawei's sign-in, game and billing services of the device), not the real SDK.
package com.huawei.android.hms.agent.common;

import android.util.Log;

public class HMSAgentLog {
    // The one tag of the stand-in's log
    public static final String TAG = "HMSAgent";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
