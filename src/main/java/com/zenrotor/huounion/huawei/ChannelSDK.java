/*
 * Connects the HuoUnion SDK's lifecycle, init and login calls to the Huawei HMS agent.
 * sdkInitWrapper registers this object as the activity listener and secures phone-state and
 * storage permissions. It then hands off to sdkInit, which connects HMS, reports the init result
 * to HuoUnionAppFetcher and checks for updates. sdkLogin runs the HMS game login and turns
 * GameUserData into a Mem for HuoUnionUserFetcher. Most entry points read the activity from
 * HuoUnionSDK.getContext() and return, or report failure, when it is null.
 */
package com.zenrotor.huounion.huawei;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.HMSAgentLog;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.MaterialDialogUtil;
import com.zenrotor.huounion.sdk.util.PermissionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelSDK implements IActivityListener {

    /**
     * Sent along with every login failure report so the receiver can tell a switch-account login
     * from a first login; changed only through setSwitchAccount.
     */
    private boolean isSwitchAccount = false;
    /**
     * Read only by onBackPressed.
     */
    private boolean isBackKeyEnable = true;

    /**
     * The JVM creates the instance when SingletonHolder is first initialised, which first happens
     * in getInstance, and runs that initialisation once even across threads.
     */
    public static class SingletonHolder {
        public static ChannelSDK instance = new ChannelSDK();
    }

    public static ChannelSDK getInstance() {
        return SingletonHolder.instance;
    }

    public ChannelSDK() {
    }


    public void onDestroy() {
        if (HuoUnionSDK.getInstance().getContext() == null) {
            return;
        }
    }

    /**
     * The HMS floating window is hidden while the activity is paused and shown again in onResume.
     */
    public void onPause() {
        final Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null) {
            return;
        }
        LogUtils.e("onPause", "float");
        HMSAgent.Game.hideFloatWindow(mainActivity);
    }

    public void onResume() {
        final Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null) {
            return;
        }
        LogUtils.e("onResume", "float");
        HMSAgent.Game.showFloatWindow(mainActivity);
    }

    /**
     * Returns the inverse of isBackKeyEnable, so with its initial true value this returns false.
     */
    public boolean onBackPressed() {
        return !isBackKeyEnable;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.i("huawei onRequestPermissionsResult");
    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void onRestart() {

    }

    public void onNewIntent(Intent intent) {

    }

    /**
     * Used both as the failure message sent to HuoUnionAppFetcher and as the text of the settings
     * dialog.
     */
    private static String hint = "游戏需要读取手机状态以及SDCard存储权限";

    public void sdkInitWrapper(final Activity mainActivity) {
        HuoUnionSDK.getInstance().setActivityListener(this);
        // The activity for dialogs and toasts comes from HuoUnionSDK, not from the mainActivity
        // argument.
        final Activity context = HuoUnionSDK.getInstance().getContext();
        if (!PermissionUtils.isGranted("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Below API 23, permissions cannot be requested at runtime, so the only options are
            // reporting -1 and pointing the user to app settings.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                HuoUnionAppFetcher.onResult(-1, hint);
                MaterialDialogUtil.showAppSettingDialog(context, hint);
            } else {
                LogUtils.e("开始申请权限");
                PermissionUtils.permission("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                LogUtils.i("所有权限均已获得");
                                // Re-enters sdkInitWrapper so that the granted check passes and
                                // control reaches sdkInit.
                                ChannelSDK.this.sdkInitWrapper(context);
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                // Permanently denied permissions can no longer be prompted for, so
                                // init fails and the user is sent to settings.
                                if (!permissionsDeniedForever.isEmpty()) {
                                    HuoUnionAppFetcher.onResult(-1, hint);
                                    MaterialDialogUtil.showAppSettingDialog(context, hint);
                                    return;
                                }
                                LogUtils.i("部分权限未获得，重新调起初始化获取授权");
                                Toast.makeText(context, "部分权限未获得，重新调起初始化获取授权", Toast.LENGTH_SHORT).show();
                                // Prompts again, so this loops until every permission is granted
                                // or one is denied permanently.
                                ChannelSDK.this.sdkInitWrapper(context);
                            }
                        }).request();
            }
        } else {
            sdkInit();
        }
    }

    /**
     * Init reports to HuoUnionAppFetcher only on a null activity or a successful connect.
     */
    private void sdkInit() {
        final Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
            return;
        }
        LogUtils.i("call huawei sdkInit");
        HMSAgentLog.i("sdkInit");

        HMSAgent.connect(mainActivity, new ConnectHandler() {
            @Override
            public void onConnect(int rtnCode) {
                LogUtils.i("call huawei onConnect rst:" + rtnCode);
                if (rtnCode == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS) {
                    // Success is reported before the update check, and the check's result is only
                    // logged.
                    HuoUnionAppFetcher.onResult(1, "初始化成功");
                    HuoUnionSDK.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            HMSAgent.checkUpdate(mainActivity, new CheckUpdateHandler() {
                                @Override
                                public void onResult(int rst) {
                                    LogUtils.i("huawei app update rst:" + rst);
                                }
                            });
                        }

                    });
                } else if (rtnCode == 13) {
                    sdkInit();
                } else {
                    sdkInit();
                }
            }
        });
    }

    /**
     * Reports through HuoUnionUserFetcher, with accountSuccess on success and accountResult -1
     * with isSwitchAccount on failure.
     */
    public void sdkLogin() {
        if (HuoUnionSDK.getInstance().getContext() == null) {
            HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchAccount);
            return;
        }

        try {
            HMSAgent.Game.login(new LoginHandler() {
                @Override
                public void onResult(int rst, GameUserData gameUserData) {

                    LogUtils.i("huawei login rtnCode=" + rst);
                    // A success code alone is not enough, because the user data must also be
                    // present.
                    if (rst == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS && gameUserData != null) {

                        // Player level and ts go into Mem's sdkExt as JSON, for example
                        // {"player_level":…,"ts":…}, while the player id and auth sign are Mem's
                        // constructor arguments.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("player_level", gameUserData.getPlayerLevel());
                        map.put("ts", gameUserData.getTs());
                        Mem mem = new Mem(gameUserData.getPlayerId(), gameUserData.getGameAuthSign());
                        mem.setSdkExt(new Gson().toJson(map));
                        // An empty ts counts as a login failure even when HMS reported success.
                        if (!TextUtils.isEmpty(gameUserData.getTs())) {
                            HuoUnionUserFetcher.accountSuccess(mem);
                        } else {
                            HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchAccount);
                        }
                    } else {
                        HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchAccount);
                    }
                }

                @Override
                public void onChange() {
                    HuoUnionHelper.getInstance().switchLogin();
                }
            }, 1);
        } catch (Exception e) {
            e.printStackTrace();
            HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchAccount);
        }
    }

    public void setSwitchAccount(boolean isSwitchAccount) {
        this.isSwitchAccount = isSwitchAccount;
    }
}
