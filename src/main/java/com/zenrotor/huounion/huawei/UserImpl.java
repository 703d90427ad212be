/*
 * Connects the union SDK's user interface to Huawei HMS. Initialization and login go through
 * ChannelSDK, and logout and account switching sign out through HMSAgent.Hwid. Role data is saved
 * as a GamePlayerInfo, and the HMS float window can be shown or hidden. Results go back through
 * the HuoUnionUserFetcher and HuoUnionAppFetcher callbacks. Every method except submitRoleEvent
 * needs the Activity from HuoUnionSDK; without it, the method reports -1 or does nothing.
 * ChannelSDK's switch-account flag is set false by login and true by switchLogin.
 */
package com.zenrotor.huounion.huawei;

import android.app.Activity;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.hwid.handler.SignOutHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.hwid.SignOutResult;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.IUser;
import com.zenrotor.huounion.sdk.util.LogUtils;

public class UserImpl implements IUser {


    @Override
    public boolean isSupportMethod(String methodName) {
        // Every method name but showAccountCenter, which does nothing, is reported as supported.
        return !"showAccountCenter".equals(methodName);
    }

    /**
     * Channel initialization starts as soon as the object is built, so it may be ready before
     * login is called.
     */
    public UserImpl(Activity activity) {
        ChannelSDK.getInstance().sdkInitWrapper(activity);
    }


    @Override
    public void login() {
        // If initialization has not finished, login reports failure and retries initialization
        // from the current context; this call never reaches sdkLogin.
        if (!HuoUnionAppFetcher.isSDKInitialized()) {
            HuoUnionUserFetcher.accountResult(-1, "登录失败", false);
            Activity activity = HuoUnionSDK.getInstance().getContext();
            if (activity == null) {
                // Without a context initialization cannot be retried, so the failure is reported
                // at the app level instead.
                HuoUnionAppFetcher.onResult(-1, "游戏资源加载失败");
                return;
            }
            ChannelSDK.getInstance().sdkInitWrapper(activity);
        } else {
            // Clearing the flag marks this as a plain login rather than an account switch.
            ChannelSDK.getInstance().setSwitchAccount(false);
            ChannelSDK.getInstance().sdkLogin();
        }
    }

    @Override
    public void logout() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            HuoUnionUserFetcher.onLogoutFinished(-1);
            return;
        }
        /**
         * 登出方法
         */
        HMSAgent.Hwid.signOut(new SignOutHandler() {
            @Override
            public void onResult(int retCode, SignOutResult result) {
                // Success needs both the success code and a non-null result. Logout reports 0 on
                // success, while switchLogin reports 1, so the listener can tell the two apart.
                if (retCode == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS && result != null) {
                    HuoUnionUserFetcher.onLogoutFinished(0);
                } else {
                    HuoUnionUserFetcher.onLogoutFinished(-1);
                }
            }
        });
    }

    @Override
    public void submitRoleEvent(HuoUnionUserInfo userInfo) {
        GamePlayerInfo gamePlayerInfo = new GamePlayerInfo();
        gamePlayerInfo.area = userInfo.getServerId();
        gamePlayerInfo.role = userInfo.getRoleName();
        // Concatenating with an empty string turns the level into text, e.g. level 35 becomes
        // "35".
        gamePlayerInfo.rank = userInfo.getRoleLevel() + "";
        HMSAgent.Game.savePlayerInfo(gamePlayerInfo, new SaveInfoHandler() {
            @Override
            public void onResult(int retcode) {
                LogUtils.d("huawei savePlayerInfo retcode=" + retcode);
                if (retcode == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS) {
                    // Success is reported as 1 here, unlike logout's 0.
                    HuoUnionUserFetcher.onSubmitRoleEventResult(1, "提交成功");
                } else {
                    HuoUnionUserFetcher.onSubmitRoleEventResult(-1, "提交失败");
                }
            }
        });
    }

    @Override
    public void switchLogin() {
        /**
         * 切换账号方法
         */
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            // A missing context is reported as a failed logout, just as in logout().
            HuoUnionUserFetcher.onLogoutFinished(-1);
            return;
        }

        // The flag is set before sign-out starts, so it is already true whichever result comes
        // back.
        ChannelSDK.getInstance().setSwitchAccount(true);
        HMSAgent.Hwid.signOut(new SignOutHandler() {
            @Override
            public void onResult(int retCode, SignOutResult result) {
                if (retCode == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS && result != null) {
                    HuoUnionUserFetcher.onLogoutFinished(1);
                } else {
                    HuoUnionUserFetcher.onLogoutFinished(-1);
                }
            }
        });
    }

    @Override
    public void showAccountCenter() {
    }

    @Override
    public void showFloatButton() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        // Without a context this returns silently and sends no callback.
        if (activity == null) return;
        HMSAgent.Game.showFloatWindow(activity);

    }

    @Override
    public void hideFloatButton() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) return;
        HMSAgent.Game.hideFloatWindow(activity);
    }
}
