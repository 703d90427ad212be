/*
 * Process-wide holder of the activity, the game callback and the channel's activity listener that
 * the other helpers read. init is package-private, so only code in this package sets the activity
 * and callback, while the listener is set on its own through setActivityListener. Until init runs,
 * getContext returns null, and getSDKParams needs that context.
 */
package com.zenrotor.huounion.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.util.SDKParams;

public class HuoUnionSDK {
    private static final HuoUnionSDK instance = new HuoUnionSDK();
    private Activity context;
    private IHuoUnionSDKCallback callback;
    private IActivityListener activityListener;

    public static HuoUnionSDK getInstance() {
        return instance;
    }

    void init(Activity context, IHuoUnionSDKCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public Activity getContext() {
        return context;
    }

    public IHuoUnionSDKCallback getCallback() {
        return callback;
    }

    public IActivityListener getActivityListener() {
        return activityListener;
    }

    public void setActivityListener(IActivityListener activityListener) {
        this.activityListener = activityListener;
    }

    public void runOnMainThread(Runnable runnable) {
        // A new Handler per call; post queues the runnable on the main looper and returns at once,
        // even when the caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // The application's meta-data in AndroidManifest.xml; null where there is none
    public SDKParams getSDKParams() {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // The Bundle is wrapped as it is; SDKParams reads keys from it on demand.
            return metaData == null ? null : new SDKParams(metaData);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
