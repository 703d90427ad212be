// Stand-in for HMS Core (Huawei's sign-in, game and billing services of the device), not the real SDK.
// It answers at once, on the caller's thread, and logs what it is given under HMSAgentLog's tag.
package com.huawei.android.hms.agent;

import android.app.Activity;

import com.huawei.android.hms.agent.common.HMSAgentLog;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.hwid.handler.SignOutHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.hwid.SignOutResult;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class HMSAgent {

    public static final class AgentResultCode {
        public static final int HMSAGENT_SUCCESS = 0;
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        HMSAgentLog.i("connect");
        handler.onConnect(AgentResultCode.HMSAGENT_SUCCESS);
    }

    public static void checkUpdate(Activity activity, CheckUpdateHandler handler) {
        HMSAgentLog.i("checkUpdate: nothing to update");
        handler.onResult(0);
    }

    public static final class Game {

        // Signs in the HUAWEI ID held on the device: the system property hms.player
        public static void login(LoginHandler handler, int forceLogin) throws Exception {
            String playerId = System.getProperty("hms.player");
            if (playerId == null || playerId.isEmpty()) {
                HMSAgentLog.e("login: no HUAWEI ID on the device");
                handler.onResult(-1, null);
                return;
            }
            String ts = String.valueOf(System.currentTimeMillis());
            // The real service signs with its own key; nothing here checks the sign
            StringBuilder sign = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest((playerId + ts).getBytes(StandardCharsets.UTF_8))) {
                sign.append(String.format("%02x", b));
            }
            HMSAgentLog.i("login: player " + playerId);
            handler.onResult(AgentResultCode.HMSAGENT_SUCCESS, new GameUserData(playerId, 1, ts, sign.toString()));
        }

        public static void savePlayerInfo(GamePlayerInfo info, SaveInfoHandler handler) {
            HMSAgentLog.i("savePlayerInfo: area=" + info.area + " role=" + info.role + " rank=" + info.rank);
            handler.onResult(AgentResultCode.HMSAGENT_SUCCESS);
        }

        public static void showFloatWindow(Activity activity) {
            HMSAgentLog.i("float window shown");
        }

        public static void hideFloatWindow(Activity activity) {
            HMSAgentLog.i("float window hidden");
        }
    }

    public static final class Hwid {
        public static void signOut(SignOutHandler handler) {
            HMSAgentLog.i("signOut");
            handler.onResult(AgentResultCode.HMSAGENT_SUCCESS, new SignOutResult());
        }
    }

    public static final class Pay {
        // Billing answers unpaid (30000: cancelled by the user); only tests set another code
        public static int resultCode = 30000;

        public static void pay(PayReq req, PayHandler handler) {
            HMSAgentLog.i("pay: amount=" + req.amount + " productName=" + req.productName + " requestId=" + req.requestId);
            handler.onResult(resultCode, null);
        }
    }
}
