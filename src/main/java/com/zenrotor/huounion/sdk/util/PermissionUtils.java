/*
 * Requests runtime permissions through the activity held by HuoUnionSDK and sorts the answer into
 * granted, denied and denied-forever lists. A request is built with permission(...), given a
 * callback, then started with request(), which records it as the one pending request.
 * HuoUnionHelper later hands the system's answer to the static onRequestPermissionsResult. That
 * method clears the pending slot and calls onGranted only when nothing was denied.
 */
package com.zenrotor.huounion.sdk.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Process;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Marks this helper's requests; answers carrying any other code are ignored.
     */
    private static final int REQUEST_CODE = 0x4855;
    // The request that waits for the system's answer
    private static PermissionUtils pending;
    private final String[] permissions;
    private FullCallback callback;

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    private PermissionUtils(String... permissions) {
        this.permissions = permissions;
    }

    /**
     * Empty input returns true; a single missing permission makes the whole check false.
     */
    public static boolean isGranted(String... permissions) {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        for (String permission : permissions) {
            if (activity.checkPermission(permission, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    /**
     * Must be set before the answer arrives, since onRequestPermissionsResult calls it without a
     * check.
     */
    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    @TargetApi(23)
    public void request() {
        // A second request() before the first answer replaces the pending one, so only the latest
        // gets its callback.
        pending = this;
        HuoUnionSDK.getInstance().getContext().requestPermissions(permissions, REQUEST_CODE);
    }

    @TargetApi(23)
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils request = pending;
        if (request == null || requestCode != REQUEST_CODE) {
            return;
        }
        pending = null;
        Activity activity = HuoUnionSDK.getInstance().getContext();
        List<String> granted = new ArrayList<String>();
        List<String> denied = new ArrayList<String>();
        List<String> deniedForever = new ArrayList<String>();
        // An empty answer is a cancelled request: nothing is granted
        for (int i = 0; i < request.permissions.length; i++) {
            String permission = request.permissions[i];
            // The length check counts entries missing from a short answer as denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // No rationale to show after a denial counts as denied for good, as after the user
                // chose not to be asked again. A denied-forever permission is also in the denied
                // list.
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    deniedForever.add(permission);
                }
            }
        }
        if (denied.isEmpty()) {
            request.callback.onGranted(granted);
        } else {
            // Example: one permission granted and one refused for good gives onDenied([refused],
            // [refused]); the granted one is not reported.
            request.callback.onDenied(deniedForever, denied);
        }
    }
}
