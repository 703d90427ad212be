/*
 * Relays the channel's pay outcomes to the game callback.
 */
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

public class HuoUnionPayFetcher {

    /**
     * orderId is not passed on; the game only learns that some payment succeeded.
     */
    public static void onChannelPaySuccess(String orderId) {
        HuoUnionSDK.getInstance().getCallback().onPaySuccess();
    }

    public static void onChannelPayResult(int code, String msg) {
        HuoUnionSDK.getInstance().getCallback().onPayFail(code, msg);
    }
}
