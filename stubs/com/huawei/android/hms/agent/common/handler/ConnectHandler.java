// Stand-in for HMS Core (Huawei's sign-in, game and billing services of the device), not the real SDK.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rtnCode);
}
