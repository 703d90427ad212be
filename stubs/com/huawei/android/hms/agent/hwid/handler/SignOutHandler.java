// Stand-in for HMS Core (Huawei's sign-in, game and billing services of the device), not the real SDK.
package com.huawei.android.hms.agent.hwid.handler;

import com.huawei.hms.support.api.hwid.SignOutResult;

public interface SignOutHandler {
    void onResult(int rtnCode, SignOutResult result);
}
