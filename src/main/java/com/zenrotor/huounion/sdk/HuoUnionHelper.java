/*
 * Entry point the game activity calls into the HuoUnion layer. init stores the activity and the
 * game callback in the HuoUnionSDK singleton, forwards that one activity's lifecycle to the
 * channel's IActivityListener, and installs the channel's UserImpl and PayImpl. login, logout and
 * switchLogin then go through HuoUnionUser, and outcomes come back through the stored
 * IHuoUnionSDKCallback. init must run first. callback() reads what init stored. Each forwarding
 * method also calls whatever listener HuoUnionSDK holds, so a listener has to be set before the
 * first lifecycle event or result arrives.
 */
package com.zenrotor.huounion.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.zenrotor.huounion.huawei.PayImpl;
import com.zenrotor.huounion.huawei.UserImpl;
import com.zenrotor.huounion.sdk.pay.HuoUnionPay;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.user.HuoUnionUser;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.PermissionUtils;

public class HuoUnionHelper {
    private static final HuoUnionHelper instance = new HuoUnionHelper();

    public static HuoUnionHelper getInstance() {
        return instance;
    }

    /**
     * Looked up on each call rather than cached, so a listener set on HuoUnionSDK after init is
     * still reached.
     */
    private IActivityListener listener() {
        return HuoUnionSDK.getInstance().getActivityListener();
    }

    private IHuoUnionSDKCallback callback() {
        return HuoUnionSDK.getInstance().getCallback();
    }

    public void init(final Activity activity, IHuoUnionSDKCallback callback, boolean isDebug) {
        LogUtils.i("HuoUnionSDK init");
        // Must come before the rest: callback(), showDefaultExitUI and PermissionUtils all read
        // what is stored here through HuoUnionSDK.
        HuoUnionSDK.getInstance().init(activity, callback);
        // The game activity's own lifecycle reaches the channel's listener
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Creation and state saving are not forwarded; restart, new intents and results reach
            // the listener through the explicit methods further down.
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
                // These callbacks fire for every activity in the application; the identity check
                // keeps other activities' events away from the listener.
                if (a == activity) listener().onStart();
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity) listener().onResume();
            }

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) listener().onPause();
            }

            @Override
            public void onActivityStopped(Activity a) {
                if (a == activity) listener().onStop();
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) listener().onDestroy();
            }
        });
        // UserImpl's constructor starts the channel's init
        HuoUnionUser.getInstance().setUser(new UserImpl(activity));
        // Installed right after the user implementation, so pay calls find a PayImpl once init
        // returns.
        HuoUnionPay.getInstance().setPay(new PayImpl(activity));
    }

    public void login() {
        HuoUnionUser.getInstance().login();
    }

    public void logout() {
        HuoUnionUser.getInstance().logout();
    }

    public void switchLogin() {
        HuoUnionUser.getInstance().switchLogin();
    }

    // The channel may take the back key; else the game is asked to show its own exit (-1)
    public void exitGame() {
        if (listener().onBackPressed()) {
            return;
        }
        callback().onExitGameResult(-1);
    }

    /**
     * Built on the activity stored by init. Confirm reports 1 and cancel reports 0 through
     * onExitGameResult. The dialog does not end the game itself; that is left to the game.
     */
    public void showDefaultExitUI() {
        new AlertDialog.Builder(HuoUnionSDK.getInstance().getContext())
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback().onExitGameResult(1);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback().onExitGameResult(0);
                    }
                })
                .show();
    }

    /**
     * finish is called first so the activity is already finishing; killProcess on the app's own
     * pid then ends the process.
     */
    public void killGame(Activity activity) {
        activity.finish();
        Process.killProcess(Process.myPid());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        listener().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The channel sees the answer first; PermissionUtils then settles its own pending request and
     * ignores any other request code.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        listener().onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onNewIntent(Intent intent) {
        listener().onNewIntent(intent);
    }

    public void onRestart() {
        listener().onRestart();
    }
}
