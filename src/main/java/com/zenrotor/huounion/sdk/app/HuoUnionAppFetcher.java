/*
 * Records the channel's init outcome and passes every result on to the game's callback.
 */
package com.zenrotor.huounion.sdk.app;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

public class HuoUnionAppFetcher {
    private static boolean sdkInitialized = false;

    // The channel's init result: code 1 marks the SDK initialized
    public static void onResult(int code, String msg) {
        // Only code 1 sets the flag and nothing clears it, so a later failure still leaves the SDK
        // counted as initialized.
        if (code == 1) {
            sdkInitialized = true;
        }
        HuoUnionSDK.getInstance().getCallback().onInitResult(code, msg);
    }

    public static boolean isSDKInitialized() {
        return sdkInitialized;
    }
}
