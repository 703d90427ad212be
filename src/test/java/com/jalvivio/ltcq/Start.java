/*
 * Runs MainActivity under Robolectric as an interactive session. main runs the single run test
 * through JUnit. That test launches the activity and reads steps from standard input: answering
 * the pending permission request, pressing back, clicking the latest dialog, pausing or resuming,
 * or calling a page method by name. After each step the main looper is idled, and show prints only
 * what is new since its last call, tracked through the counters and the seen and request fields.
 * The static answer and takeUrl are shared with MainActivityTest.
 */
package com.jalvivio.ltcq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.huawei.android.hms.agent.common.HMSAgentLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: MainActivity launched under Robolectric, then one step a line from standard input, as the device's
 * user and the game page would take them. After each line it prints what the page or a person would see.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView webView;
    /**
     * seen is the last request already printed; request is the one still awaiting an answer,
     * cleared once answered so a second allow finds nothing.
     */
    private PermissionsRequest seen, request;
    /**
     * How many toasts, dialogs and HMSAgentLog messages show has already printed.
     */
    private int toasts, dialogs, logs;

    public static void main(String[] args) {
        // Set before JUnit starts the runner, so Robolectric reads it when it loads.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        List<Failure> failures = JUnitCore.runClasses(Start.class).getFailures();
        for (Failure failure : failures) {
            System.err.println(failure.getTrace());
        }
        // Exit code 0 only when the run test passed.
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.web_view);
        Object page = shadowOf(webView).getJavascriptInterface("android");
        // Prints the game page URL and the first permission request before any input.
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) {
                continue;
            }
            // Splits at the first space only, so an argument such as a JSON request keeps its own
            // spaces.
            String[] step = line.trim().split(" ", 2);
            System.out.println("> " + line.trim());
            switch (step[0]) {
                case "allow": answer(PackageManager.PERMISSION_GRANTED, false); break;
                case "deny": answer(PackageManager.PERMISSION_DENIED, false); break;
                case "never": answer(PackageManager.PERMISSION_DENIED, true); break;
                case "back": activity.onBackPressed(); break;
                case "ok": click(DialogInterface.BUTTON_POSITIVE); break;
                case "cancel": click(DialogInterface.BUTTON_NEGATIVE); break;
                case "pause": controller.pause(); break;
                case "resume": controller.resume(); break;
                default: call(page, step);
            }
            ShadowLooper.idleMainLooper();
            show();
        }
    }

    private void answer(int result, boolean forever) {
        if (request == null) {
            System.out.println("  no permission request on screen");
            return;
        }
        PermissionsRequest answered = request;
        // Cleared before answering, since the activity may ask again while handling the answer;
        // show then picks that request up as new.
        request = null;
        answer(activity, answered, result, forever);
    }

    // The device's user answers the request: every permission granted, or every one refused, for now or for good
    static void answer(Activity activity, PermissionsRequest request, int result, boolean forever) {
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        for (String permission : request.requestedPermissions) {
            // The rationale flag is true only for a refusal for now, so "never" makes the activity
            // see that the system will not ask again.
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission,
                    result != PackageManager.PERMISSION_GRANTED && !forever);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // as the system does before it answers: a new request may follow at once
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    // The URL last loaded into the page since the last call, null where there is none
    static String takeUrl(WebView webView) {
        String url = shadowOf(webView).getLastLoadedUrl();
        // Clearing the shadow's private lastUrl makes getLastLoadedUrl return null until the next
        // load.
        ReflectionHelpers.setField(shadowOf(webView), "lastUrl", null);
        return url;
    }

    private void click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog may already be dismissed; then nothing is clicked.
        if (dialog == null || !dialog.isShowing()) {
            System.out.println("  no dialog on screen");
            return;
        }
        dialog.getButton(button).performClick();
    }

    private void call(Object page, String[] step) throws Exception {
        // getMethods lists public methods, inherited ones included; only those marked
        // @JavascriptInterface, which the page itself could call, are taken, and the first name
        // match wins.
        for (Method method : page.getClass().getMethods()) {
            if (method.getName().equals(step[0]) && method.isAnnotationPresent(JavascriptInterface.class)) {
                if (method.getParameterCount() == 0) {
                    method.invoke(page);
                } else {
                    // A method with parameters gets the rest of the line as its one argument, or
                    // an empty string when the step has none.
                    method.invoke(page, step.length > 1 ? step[1] : "");
                }
                return;
            }
        }
        System.out.println("  the page's interface has no " + step[0]);
    }

    private void show() {
        String url = takeUrl(webView);
        if (url != null) {
            System.out.println("  url: " + url);
        }
        // When several toasts appear in one step, only the latest one's text is printed.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<Dialog> shownDialogs = ShadowDialog.getShownDialogs();
        for (; dialogs < shownDialogs.size(); dialogs++) {
            // Each dialog shown since the last print is cast to AlertDialog to read its message.
            System.out.println("  dialog: " + shadowOf((AlertDialog) shownDialogs.get(dialogs)).getMessage());
        }
        PermissionsRequest last = shadowOf(activity).getLastRequestedPermission();
        // A reference comparison: any new request object counts as a new request.
        if (last != seen) {
            seen = request = last;
            System.out.println("  permission request: " + String.join(", ", last.requestedPermissions));
        }
        if (activity.isFinishing()) {
            System.out.println("  the activity is finishing");
        }
        List<ShadowLog.LogItem> hmsLogs = ShadowLog.getLogsForTag(HMSAgentLog.TAG);
        for (; logs < hmsLogs.size(); logs++) {
            System.out.println("  HMS: " + hmsLogs.get(logs).msg);
        }
    }
}
