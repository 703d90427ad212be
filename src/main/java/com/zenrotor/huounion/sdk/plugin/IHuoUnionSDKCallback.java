/*
 * Game-side receiver of every SDK outcome: init, login, logout, role report, pay and exit. Most
 * outcomes carry a status code.
 */
package com.zenrotor.huounion.sdk.plugin;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

public interface IHuoUnionSDKCallback {
    void onInitResult(int statusCode, String msg);

    void onLoginSuccess(UserToken token);

    void onLoginFail(int statusCode, String msg);

    void onLogoutFinished(int statusCode);

    void submitRoleEventResult(int statusCode, String msg);

    void onPaySuccess();

    void onPayFail(int statusCode, String msg);

    void onExitGameResult(int statusCode);
}
