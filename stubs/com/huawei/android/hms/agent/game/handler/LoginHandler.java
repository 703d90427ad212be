// Stand-in for HMS Core (Huawei's sign-in, game and billing services of the device), not the real SDK.
package com.huawei.android.hms.agent.game.handler;

import com.huawei.hms.support.api.entity.game.GameUserData;

public interface LoginHandler {
    void onResult(int rtnCode, GameUserData userData);
    void onChange();
}
