/*
 * Contract for a channel's pay implementation, which HuoUnionPay drives.
 */
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

public interface IPay {
    boolean isSupportMethod(String type);

    void pay(PayInfoWrapper payInfoWrapper, UserToken userToken);
}
