/*
 * Hosts a web game page in a WebView and connects it to a union SDK for init, login, logout,
 * account switching, payment, role reporting and exit. onCreate initializes the SDK with one
 * callback object and then loads the page. The page calls into the activity through methods
 * exposed under the JavaScript name "android". SDK results go back by loading javascript: URLs
 * that call global page functions such as sdkLoginResult on the UI thread. Login waits for two
 * flags, SDK init success and the page's sdkLogin request, which may arrive in either order.
 */
package com.jalvivio.ltcq;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.HuoUnionPay;
import com.zenrotor.huounion.sdk.pay.Order;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.user.HuoUnionUser;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity 
{
	private final boolean showFPS = true;        
    private WebView webView;
    private FrameLayout rootLayout = null;
    /**
     * Set only after the SDK reports an init status other than -1, and read by loginLimit.
     */
    private Boolean isInitEnd = false;
    /**
     * Set when the page calls sdkLogin; no WebView page-load callback touches it.
     */
    private Boolean pageLoadEnd = false;
    // Login starts only once both the SDK init and the page's login request have arrived
    private void loginLimit(){
    	// Both flags are written only inside runOnUiThread runnables, so this check runs on the UI
    	// thread. pageLoadEnd is never reset, so a later sdkLogin call after init starts login
    	// again.
    	if(isInitEnd && pageLoadEnd){
    		Log.d(TAG, "调用登录接口--");
    		HuoUnionHelper.getInstance().login();
    	}
    }
    private void startLauncher(){
        // Exposing this activity as "android" lets page scripts call every @JavascriptInterface
        // method below. The plain WebViewClient keeps link navigation inside this WebView instead
        // of passing it to another app.
        webView = this.findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(this, "android");
        webView.loadUrl("https://h5game.example/Game/xhy/cid/6-10005");
    }
    private String TAG = "MainAT";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// The SDK sees the result before the framework's default handling.
    	HuoUnionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
    	// super is not called, so Back never closes the activity by itself. The SDK's exit flow
    	// decides, and its answer comes back through onExitGameResult.
    	HuoUnionHelper.getInstance().exitGame();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_main);
        rootLayout = findViewById(R.id.rootLayout);

        // Fullscreen and keep-screen-on are applied after setContentView, on this activity's
        // window.
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN );
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Log.d(TAG, "调用初始化--");
        // init is registered before startLauncher, so the callback object exists before the page
        // can reach any bridge method.
        HuoUnionHelper.getInstance().init(this, new IHuoUnionSDKCallback() {
			
			@Override
			public void submitRoleEventResult(int statusCode, String msg) {
				
			}
			
			@Override
			public void onPaySuccess() {
				// WebView calls must run on the UI thread. Here the page receives the
				// single-quoted text '{"res":1}' and has to parse it itself.
				MainActivity.this.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						try {
							JSONObject json = new JSONObject();
							json.put("res", 1);
							String resStr = json.toString();
							webView.loadUrl("javascript:sdkRechargeResult('"+resStr+"')");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			}
			
			@Override
			public void onPayFail(int statusCode, String msg) {
				// Only res 0 reaches the page; statusCode and msg are dropped.
				MainActivity.this.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						try {
							JSONObject json = new JSONObject();
							json.put("res", 0);
							String resStr = json.toString();
							webView.loadUrl("javascript:sdkRechargeResult('"+resStr+"')");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			}
			
			@Override
			public void onLogoutFinished(int statusCode) {
				Log.d(TAG, "退出--"+statusCode);
				// Status 1 is reported as an account switch. Statuses 0 and -1 are reported as a
				// logout. Both report res 1, and any other status sends nothing to the page.
				if (statusCode == 1) {
					MainActivity.this.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							try {
								JSONObject json = new JSONObject();
								json.put("res", 1);
								String resStr = json.toString();
								webView.loadUrl("javascript:sdkSwitchAccountResult('"+resStr+"')");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
		        }else if(statusCode == 0 || statusCode == -1){
		        	MainActivity.this.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							try {
								JSONObject json = new JSONObject();
								json.put("res", 1);
								String resStr = json.toString();
								webView.loadUrl("javascript:sdkLogoutResult('"+resStr+"')");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
		        }
			}
			
			@Override
			public void onLoginSuccess(UserToken token) {
				// The token fields are copied into finals so the runnable below can read them.
				final String cpMemId = token.cp_mem_id;
			    final String cpUserToken =  token.cp_user_token;
			    Log.d(TAG, "登录成功--"+token.toString());
		        MainActivity.this.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						try {
							JSONObject json = new JSONObject();
							json.put("res", 1);
							json.put("userId", cpMemId);
							json.put("token", cpUserToken);
							String resStr = json.toString();
							// Pass the JSON text as an escaped JS string literal
							webView.loadUrl("javascript:sdkLoginResult("+JSONObject.quote(resStr)+")");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
		        // This is called on the callback's own thread, right after the page update is
		        // queued.
		        HuoUnionUser.getInstance().showFloatButton();
			}
			
			@Override
			public void onLoginFail(int statusCode, String msg) {
				Log.d(TAG, "登录失败--"+statusCode+"--"+msg);
				// 登录失败
				if (statusCode == -1) {
					Toast.makeText(MainActivity.this, msg 
							, Toast.LENGTH_SHORT).show();
				}
				MainActivity.this.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						try {
							JSONObject json = new JSONObject();
							json.put("res", 0);
							String resStr = json.toString();
							webView.loadUrl("javascript:sdkLoginResult('"+resStr+"')");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			}
			
			@Override
			public void onInitResult(int statusCode, String msg) {
				Log.d(TAG, "初始化结果--"+statusCode);
				// On -1, isInitEnd stays false, so loginLimit never passes and login never starts.
				// Every other status counts as success.
				if (statusCode == -1) {
					Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
				} else {
					MainActivity.this.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							// The guard makes repeated success reports trigger login only once.
							if(!isInitEnd){
								isInitEnd = true;
								loginLimit();
							}
						}
					});
				}
			}
			
			@Override
			public void onExitGameResult(int statusCode) {
				// 1 ends the game and -1 shows the SDK's default exit UI. 0 and any other code
				// leave the game running.
				switch (statusCode) {
					case 0:
						break;
					case 1:
						HuoUnionHelper.getInstance().killGame(MainActivity.this);
						break;
					case -1:
						HuoUnionHelper.getInstance().showDefaultExitUI();
						break;
	
					default:
						break;
				}
			}
		}, false);
        
        // The page loads only after SDK init has been requested.
        startLauncher();
        
        
    }

    @Override
    @TargetApi(23)
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Unlike the other forwarders, super runs first here and the SDK afterwards.
		HuoUnionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

    @Override
    protected void onNewIntent(Intent newIntent){
    	HuoUnionHelper.getInstance().onNewIntent(newIntent);
    	super.onNewIntent(newIntent);
    }

    @Override
    protected void onRestart()
    {
    	HuoUnionHelper.getInstance().onRestart();
        super.onRestart();
    }
    @SuppressLint("JavascriptInterface")
	@JavascriptInterface
    public void sdkExitGame(){
    	// WebView calls bridge methods on a background thread, so the exit request is posted to
    	// the UI thread.
    	MainActivity.this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				HuoUnionHelper.getInstance().exitGame();
			}
		});
    }
    @SuppressLint("JavascriptInterface")
	@JavascriptInterface
    public void sdkLogin(){
    	MainActivity.this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// This records the page's side of the two-flag login gate.
				pageLoadEnd = true;
				loginLimit();
			}
		});
    	 
    }
    
    @SuppressLint("JavascriptInterface")
	@JavascriptInterface
    public void sdkLogout(){

        // This runs directly on the bridge thread. The page hears back only through
        // onLogoutFinished.
        HuoUnionHelper.getInstance().logout();
    }
    
    @SuppressLint("JavascriptInterface")
	@JavascriptInterface
    public void sdkRecharge(String payInfo){
    	// payInfo must be a JSON object holding all nine keys. A missing key or a value that
    	// cannot be coerced, such as a non-numeric product_price, throws JSONException. The
    	// exception is only printed, so no order is placed and sdkRechargeResult is never called.
    	Log.d(TAG, "pay---"+payInfo);
    	try{
    		// getInt accepts numeric strings, so "product_price":"600" and 600 both give 600.
    		JSONObject payParam = new JSONObject(payInfo);
    		int isStandard = payParam.getInt("is_standard");
    		String currency = payParam.getString("currency");
    		String cpOrderId = payParam.getString("cp_order_id");
    		int productPrice = payParam.getInt("product_price");
    		String productId = payParam.getString("product_id");
    		int productCnt = payParam.getInt("product_cnt");
    		String productName = payParam.getString("product_name");
    		String productDesc = payParam.getString("product_desc");
    		String ext = payParam.getString("ext");
    		
    		// Each parsed value maps to one Order setter. The outcome comes back through
    		// onPaySuccess or onPayFail.
    		Order order = new Order();
    		order.setCpOrderId(cpOrderId);
    		order.setCurrency(currency);
    		order.setProductPrice(productPrice);
    		order.setProductName(productName);
    		order.setExt(ext);
    		order.setProductCnt(productCnt);
    		order.setIsStandard(isStandard);
    		order.setProductDesc(productDesc);
    		order.setProductId(productId);
    		HuoUnionPay.getInstance().pay(order);
    	} catch (JSONException e) {
        	e.printStackTrace();
        }
    }
    
    @SuppressLint("JavascriptInterface")
	@JavascriptInterface
    public void sdkSwitchAccount(){
    	// No reply is sent from here; the page hears back only through SDK callbacks.
    	HuoUnionHelper.getInstance().switchLogin();
    }
    @SuppressLint("JavascriptInterface")
	@JavascriptInterface
    public void sdkRoleInfo(String roleInfoStr){
    	try {
			// All eleven keys are required. onlineTime is camelCase, unlike the snake_case keys,
			// and is read as a long. Any missing key skips the submission entirely.
			JSONObject roleInfo = new JSONObject(roleInfoStr);
			String event = roleInfo.getString("event");
			String serverId = roleInfo.getString("server_id");
			String serverName = roleInfo.getString("server_name");
			String roleId = roleInfo.getString("role_id");
			String roleName = roleInfo.getString("role_name");
			int roleLevel = roleInfo.getInt("role_level");
			int roleVip = roleInfo.getInt("role_vip");
			long onlineTime = roleInfo.getLong("onlineTime");
			String scene = roleInfo.getString("scene");
			String axis = roleInfo.getString("axis");
			String lastOperation = roleInfo.getString("last_operation");
			
			HuoUnionUserInfo huoUnionUserInfo = new HuoUnionUserInfo();
			huoUnionUserInfo.setEvent(event);
			huoUnionUserInfo.setServerId(serverId);
			huoUnionUserInfo.setServerName(serverName);
			huoUnionUserInfo.setOnlineTime(onlineTime);
			huoUnionUserInfo.setRoleId(roleId);
			huoUnionUserInfo.setRoleName(roleName);
			huoUnionUserInfo.setRoleLevel(roleLevel);
			huoUnionUserInfo.setRoleVip(roleVip);
			huoUnionUserInfo.setScene(scene);
			huoUnionUserInfo.setAxis(axis);
			huoUnionUserInfo.setLastOperation(lastOperation);
			
			// No reply goes to the page, and submitRoleEventResult in the init callback is empty.
			HuoUnionUser.getInstance().submitRoleEvent(huoUnionUserInfo);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
    @SuppressLint("JavascriptInterface")
	@JavascriptInterface
    public void sdkSysMsg(){
    	// The device info is built on the UI thread and returned through sdkSysMsgResult.
    	MainActivity.this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				try {
					JSONObject msg = new JSONObject();
					// If a getter returns null, JSONObject.put removes that key instead of
					// failing, so the page may get fewer than five fields.
					msg.put("brand", SystemUtil.getDeviceBrand());
					msg.put("model", SystemUtil.getSystemModel());
					msg.put("lan", SystemUtil.getSystemLanguage());
					msg.put("ver", SystemUtil.getSystemVersion());
					msg.put("imei", SystemUtil.getIMEI(getApplicationContext()));
					String resStr = msg.toString();
					// Pass the JSON text as an escaped JS string literal
					webView.loadUrl("javascript:sdkSysMsgResult("+JSONObject.quote(resStr)+")");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
    }
}
