package com.zenrotor.huounion.sdk.user;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;

public class HuoUnionUserFetcher {
    private static UserToken userToken;

    private static IHuoUnionSDKCallback callback() {
        return HuoUnionSDK.getInstance().getCallback();
    }

    // The logged-in player's token, null when nobody is logged in
    public static UserToken getUserToken() {
        return userToken;
    }

    // No HuoUnion account server exists here: the channel's own id and token stand for the player
    public static void accountSuccess(Mem mem) {
        UserToken token = new UserToken();
        token.cp_mem_id = mem.getMemId();
        token.cp_user_token = mem.getToken();
        userToken = token;
        callback().onLoginSuccess(token);
    }

    public static void accountResult(int code, String msg, boolean isSwitchAccount) {
        callback().onLoginFail(code, msg);
    }

    // code 0: logged out, 1: logged out to switch account, -1: failed
    public static void onLogoutFinished(int code) {
        if (code == 0 || code == 1) {
            userToken = null;
        }
        callback().onLogoutFinished(code);
    }

    public static void onSubmitRoleEventResult(int code, String msg) {
        callback().submitRoleEventResult(code, msg);
    }
}
