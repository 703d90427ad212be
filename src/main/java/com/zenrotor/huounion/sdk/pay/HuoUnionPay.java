/*
 * Holds the channel's IPay and sends each order through it, together with the current player's
 * token.
 */
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;

public class HuoUnionPay {
    private static final HuoUnionPay instance = new HuoUnionPay();
    private IPay pay;

    public static HuoUnionPay getInstance() {
        return instance;
    }

    public void setPay(IPay pay) {
        this.pay = pay;
    }

    public void pay(Order order) {
        // setPay must have run first. The token passed along is null when nobody is logged in.
        pay.pay(new PayInfoWrapper(order), HuoUnionUserFetcher.getUserToken());
    }
}
