/*
 * Drives MainActivity under Robolectric through each of its jobs: the page's calls (login, logout,
 * account switch, recharge, role info, device info, exit), the back key, lifecycle events and the
 * permission prompt. Each test starts from a freshly set-up activity. It answers the permission
 * request through Start.answer and calls the object registered on the WebView as "android". It
 * then reads the javascript: URL the activity loads back through Start.takeUrl, which clears it,
 * so each read sees only new loads. Channel calls are checked through messages logged under
 * HMSAgentLog's tag.
 */
package com.jalvivio.ltcq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.WindowManager;
import android.webkit.WebView;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.HMSAgentLog;

import java.util.Arrays;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

// Each job through MainActivity, driven as the game page and the device's user would
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Recharge hands this ext to pay; its amount, productName and requestId reappear in the pay
     * log line checked below.
     */
    private static final String EXT = "{\"amount\":\"6.00\",\"productName\":\"gems\",\"requestId\":\"r1\",\"sdkChannel\":\"1\"}";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * The object registered on the WebView under the name "android", which the page calls; it is
     * cast to MainActivity.
     */
    private MainActivity page;
    private WebView webView;

    @Before
    public void launch() {
        // The property is JVM-wide, so it is set again before each launch; otherwise
        // loginWithoutHuaweiIdFails, which clears it, would leave later tests with no player.
        System.setProperty("hms.player", "p1");
        // setup creates, starts and resumes the activity, which asks for its permissions during
        // launch.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.web_view);
        page = (MainActivity) shadowOf(webView).getJavascriptInterface("android");
    }

    @After
    public void reset() {
        // Both values are static and outlive a test, so a test that changes the pay code or the
        // SDK level would otherwise affect the tests that follow; 30000 is the field's initial
        // value.
        HMSAgent.Pay.resultCode = 30000;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    private void answerPermissions(int result) {
        answerPermissions(result, false);
    }

    private void answerPermissions(int result, boolean forever) {
        // Answers the activity's latest permission request; idling the main looper then runs
        // whatever the activity posted in response.
        Start.answer(activity, shadowOf(activity).getLastRequestedPermission(), result, forever);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Brings the activity to a signed-in state: permissions granted, which lets init run, then a
     * login that must answer res 1.
     */
    private void loggedIn() throws Exception {
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        page.sdkLogin();
        assertEquals(1, result("sdkLoginResult").getInt("res"));
    }

    private String takeUrl() {
        // Idling first lets posted loadUrl calls run; the take then clears the URL, so the next
        // call gives null unless something new was loaded.
        ShadowLooper.idleMainLooper();
        return Start.takeUrl(webView);
    }

    // The JSON that the page's function is given as a quoted string
    private JSONObject result(String function) throws Exception {
        String url = takeUrl();
        String prefix = "javascript:" + function + "(";
        assertTrue(url, url.startsWith(prefix));
        // The URL reads javascript:fn('...'); removing the prefix and the closing parenthesis
        // leaves a single-quoted string literal, which JSONTokener unquotes and unescapes; that
        // text is parsed again as JSON. Example: javascript:sdkLoginResult('{"res":1}') gives
        // '{"res":1}', then {"res":1}.
        return new JSONObject((String) new JSONTokener(url.substring(prefix.length(), url.length() - 1)).nextValue());
    }

    private String hmsLog() {
        // Every message under HMSAgentLog.TAG since the test began or since the last
        // ShadowLog.clear, one per line.
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(HMSAgentLog.TAG)) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    private String payInfo(String ext) throws Exception {
        // A recharge request as the page sends it; ext goes in as a string value, not as a nested
        // object.
        return new JSONObject().put("is_standard", 1).put("currency", "CNY").put("cp_order_id", "o1")
                .put("product_price", 6).put("product_id", "g1").put("product_cnt", 1).put("product_name", "gems")
                .put("product_desc", "60 gems").put("ext", ext).toString();
    }

    private void click(int button) {
        // Clicks a button of the latest dialog, then idles so the work its click handler posted
        // runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startShowsGamePageFullScreenAndInitsOnceGranted() {
        // The first load is the game page itself.
        assertEquals("https://h5game.example/Game/xhy/cid/6-10005", takeUrl());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(Arrays.asList("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // Nothing connects until both permissions are granted.
        assertFalse(hmsLog().contains("connect"));
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        assertTrue(hmsLog().contains("connect"));
    }

    @Test
    public void loginGivesPlayerAndTokenAndShowsFloatWindow() throws Exception {
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        // Clearing drops the connect lines, so the float window line must come from the login.
        ShadowLog.clear();
        page.sdkLogin();
        JSONObject result = result("sdkLoginResult");
        assertEquals(1, result.getInt("res"));
        assertEquals("p1", result.getString("userId"));
        assertEquals(64, result.getString("token").length());
        assertTrue(hmsLog().contains("float window shown"));
    }

    @Test
    public void logoutAnswersPage() throws Exception {
        loggedIn();
        page.sdkLogout();
        assertEquals("javascript:sdkLogoutResult('{\"res\":1}')", takeUrl());
    }

    @Test
    public void switchAccountAnswersPageAndNextLoginSignsInAgain() throws Exception {
        loggedIn();
        page.sdkSwitchAccount();
        assertEquals("javascript:sdkSwitchAccountResult('{\"res\":1}')", takeUrl());
        // After the switch, a new login must still answer res 1.
        page.sdkLogin();
        assertEquals(1, result("sdkLoginResult").getInt("res"));
    }

    @Test
    public void rechargeGoesToHuaweiPayAndUnpaidAnswersZero() throws Exception {
        loggedIn();
        page.sdkRecharge(payInfo(EXT));
        // The pay code starts at 30000, an unpaid result, so the page gets res 0.
        assertEquals("javascript:sdkRechargeResult('{\"res\":0}')", takeUrl());
        assertTrue(hmsLog().contains("pay: amount=6.00 productName=gems requestId=r1"));
    }

    @Test
    public void rechargePaidOrCountedAsPaidAnswersOne() throws Exception {
        loggedIn();
        HMSAgent.Pay.resultCode = HMSAgent.AgentResultCode.HMSAGENT_SUCCESS;
        page.sdkRecharge(payInfo(EXT));
        assertEquals("javascript:sdkRechargeResult('{\"res\":1}')", takeUrl());
        // The activity answers -1005 as paid too.
        HMSAgent.Pay.resultCode = -1005;
        page.sdkRecharge(payInfo(EXT));
        assertEquals("javascript:sdkRechargeResult('{\"res\":1}')", takeUrl());
    }

    @Test
    public void rechargeWithBadExtFailsAndWithMissingFieldLoadsNothing() throws Exception {
        loggedIn();
        HMSAgent.Pay.resultCode = HMSAgent.AgentResultCode.HMSAGENT_SUCCESS;
        // An ext lacking productName and requestId answers 0 even though the pay code is success.
        page.sdkRecharge(payInfo("{\"amount\":\"6.00\"}"));
        assertEquals("javascript:sdkRechargeResult('{\"res\":0}')", takeUrl());
        JSONObject lacking = new JSONObject(payInfo(EXT));
        lacking.remove("cp_order_id");
        page.sdkRecharge(lacking.toString());
        // Without cp_order_id no URL is loaded at all, so the page never gets an answer.
        assertNull(takeUrl());
    }

    @Test
    public void roleInfoSavesPlayerInfo() throws Exception {
        loggedIn();
        page.sdkRoleInfo(new JSONObject().put("event", "levelUp").put("server_id", "s1").put("server_name", "一区")
                .put("role_id", "r9").put("role_name", "hero").put("role_level", 12).put("role_vip", 0)
                .put("onlineTime", 60).put("scene", "town").put("axis", "1,2").put("last_operation", "fight").toString());
        // area comes from server_id, role from role_name and rank from role_level.
        assertTrue(hmsLog().contains("savePlayerInfo: area=s1 role=hero rank=12"));
    }

    @Test
    public void sysMsgGivesDeviceInfo() throws Exception {
        // No login or permissions are needed; lan is the test locale's language, and imei is sent
        // as an empty string.
        page.sdkSysMsg();
        JSONObject msg = result("sdkSysMsgResult");
        assertEquals(Build.BRAND, msg.getString("brand"));
        assertEquals(Build.MODEL, msg.getString("model"));
        assertEquals("en", msg.getString("lan"));
        assertEquals(Build.VERSION.RELEASE, msg.getString("ver"));
        assertEquals("", msg.getString("imei"));
    }

    @Test
    public void exitFromPageAsksThenEndsGame() {
        page.sdkExitGame();
        ShadowLooper.idleMainLooper();
        assertEquals("确定要退出游戏吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyDialogKeepsGameOnCancelAndEndsItOnConfirm() {
        activity.onBackPressed();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // A second back press shows a new dialog rather than reusing the first.
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void activityEventsReachChannel() {
        ShadowLog.clear();
        controller.pause();
        // Pause hides the float window and resume shows it again, in that order.
        assertEquals("float window hidden\n", hmsLog());
        controller.resume();
        assertEquals("float window hidden\nfloat window shown\n", hmsLog());
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        // The permission result is also logged under the "HuoUnionSDK" tag, as its first entry.
        assertEquals("huawei onRequestPermissionsResult", ShadowLog.getLogsForTag("HuoUnionSDK").get(0).msg);
    }

    @Test
    public void loginAskedBeforeInitWaitsForPermissions() throws Exception {
        // Discards the game page URL, so the null below means the login loaded nothing.
        takeUrl();
        page.sdkLogin();
        assertNull(takeUrl());
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        assertEquals(1, result("sdkLoginResult").getInt("res"));
    }

    @Test
    public void loginWithoutHuaweiIdFails() {
        // Cleared after launch, so only the login, not the launch, sees no player.
        System.clearProperty("hms.player");
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        page.sdkLogin();
        assertEquals("javascript:sdkLoginResult('{\"res\":0}')", takeUrl());
    }

    @Test
    public void refusedPermissionsAskAgainAndRefusedForGoodFailInit() {
        PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        answerPermissions(PackageManager.PERMISSION_DENIED);
        // A refusal for now shows a hint toast and asks again with a new request, still without
        // connecting.
        assertEquals("部分权限未获得，重新调起初始化获取授权", ShadowToast.getTextOfLatestToast());
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
        assertFalse(hmsLog().contains("connect"));
        PermissionsRequest second = shadowOf(activity).getLastRequestedPermission();
        // A refusal for good shows a toast and a dialog with the same text and asks no more: the
        // last request stays the same object.
        answerPermissions(PackageManager.PERMISSION_DENIED, true);
        assertEquals("游戏需要读取手机状态以及SDCard存储权限", ShadowToast.getTextOfLatestToast());
        assertEquals("游戏需要读取手机状态以及SDCard存储权限",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertSame(second, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void belowAndroid6InitFailsWithHintAndSettingsDialog() {
        // The lowered level applies only to this second activity; reset restores it afterwards.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("游戏需要读取手机状态以及SDCard存储权限", ShadowToast.getTextOfLatestToast());
        assertEquals("游戏需要读取手机状态以及SDCard存储权限",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
