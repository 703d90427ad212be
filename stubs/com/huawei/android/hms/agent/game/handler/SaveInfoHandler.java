// Stand-in for HMS Core (Huawei's sign-in, game and billing services of the device), not the real SDK.
package com.huawei.android.hms.agent.game.handler;

public interface SaveInfoHandler {
    void onResult(int rtnCode);
}
