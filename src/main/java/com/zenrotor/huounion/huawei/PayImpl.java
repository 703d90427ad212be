/*
 * Carries out HuoUnion payments through HMS. pay reads the current activity and SDK params, then
 * builds a PayReq from the order's ext JSON with createPayReq and passes it to HMSAgent.Pay.pay.
 * The handler maps HMS return codes either to HuoUnionPayFetcher success with the order id or to a
 * -1 failure. Exceptions raised while building or starting the request are also reported as
 * failure.
 */
package com.zenrotor.huounion.huawei;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.HMSAgentLog;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.IPay;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.SDKParams;

import org.json.JSONObject;

public class PayImpl implements IPay {
    private final String TAG = PayImpl.class.getSimpleName();
    /**
     * Refreshed at the start of each pay call.
     */
    private Activity mainActivity;
    private String appId;
    private String payId;

    public PayImpl(Activity activity) {
    }


    /**
     * Copies ext JSON keys of the same names into PayReq fields. optString gives "" for a missing
     * key, and an empty ext returns a PayReq with no fields set.
     */
    private PayReq createPayReq(final PayInfoWrapper payInfoWrapper) throws Exception {
        String ext = payInfoWrapper.orderInfo.getExt();
        LogUtils.i("huawei pay  createPayReq ext=" + ext);
        final PayReq payReq = new PayReq();
        if (!TextUtils.isEmpty(ext)) {
            // Malformed ext throws JSONException, which propagates to pay's catch and is reported
            // as failure.
            JSONObject oRawPayReq4Game = new JSONObject(ext);
            payReq.productName = oRawPayReq4Game.optString("productName");
            payReq.productDesc = oRawPayReq4Game.optString("productDesc");
            payReq.applicationID = oRawPayReq4Game.optString("applicationID");
            payReq.requestId = oRawPayReq4Game.optString("requestId");
            payReq.amount = oRawPayReq4Game.optString("amount");
            payReq.merchantId = oRawPayReq4Game.optString("merchantId");
            payReq.serviceCatalog = oRawPayReq4Game.optString("serviceCatalog");
            payReq.merchantName = oRawPayReq4Game.optString("merchantName");
            // For example "sdkChannel":"1" gives 1. A missing key yields "", which makes parseInt
            // throw and fail the payment.
            payReq.sdkChannel = Integer.parseInt(oRawPayReq4Game.optString("sdkChannel"));
            payReq.url = oRawPayReq4Game.optString("url");
            payReq.currency = oRawPayReq4Game.optString("currency");
            payReq.country = oRawPayReq4Game.optString("country");

            payReq.urlVer = oRawPayReq4Game.optString("urlVer");
            payReq.extReserved = oRawPayReq4Game.optString("extReserved");
            payReq.sign = oRawPayReq4Game.optString("sign");
        } else {
            LogUtils.e("huawei pay  createPayReq ext is null!!!!!!!!");
        }
        LogUtils.i("huawei pay info=" + new Gson().toJson(payReq));
        return payReq;
    }


    @Override
    public boolean isSupportMethod(String type) {

        return true;
    }


    @Override
    public void pay(final PayInfoWrapper payInfoWrapper, UserToken userToken) {
        mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null) {
            HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败，关闭游戏重启试试");
            return;
        }

        SDKParams sdkParams = HuoUnionSDK.getInstance().getSDKParams();
        // When params are null, appId and payId keep the values from the previous call.
        if (sdkParams != null) {
            appId = sdkParams.getString("app_id");
            payId = sdkParams.getString("pay_id");
        }


        try {
            HMSAgent.Pay.pay(createPayReq(payInfoWrapper), new PayHandler() {
                @Override
                public void onResult(int rtnCode, final PayResultInfo payInfo) {
                    LogUtils.e("支付结果：" + "\nretCode:" + rtnCode + "\npayInfo:" + payInfo);
                    if (rtnCode == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS) {
                        HuoUnionPayFetcher.onChannelPaySuccess(payInfoWrapper.orderInfo.getOrderId());
                    } else if (rtnCode == -1005
                            || rtnCode == 30002 || rtnCode == 30005) {
                        HuoUnionPayFetcher.onChannelPaySuccess(payInfoWrapper.orderInfo.getOrderId());
                    } else {
                        // Any other code is logged and reported as a generic -1 payment failure.
                        HMSAgentLog.e("retCode:" + rtnCode);
                        HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败");
        }
    }
}
