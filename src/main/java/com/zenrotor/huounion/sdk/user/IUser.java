/*
 * Contract for a channel's account features: login, logout, switching, role reports and account
 * UI.
 */
package com.zenrotor.huounion.sdk.user;

public interface IUser {
    boolean isSupportMethod(String methodName);

    void login();

    void logout();

    void switchLogin();

    void submitRoleEvent(HuoUnionUserInfo userInfo);

    void showAccountCenter();

    void showFloatButton();

    void hideFloatButton();
}
