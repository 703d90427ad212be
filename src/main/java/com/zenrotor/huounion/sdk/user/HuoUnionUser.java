/*
 * Process-wide holder for the channel's IUser. Every call is passed straight to it, so setUser
 * must run first.
 */
package com.zenrotor.huounion.sdk.user;

public class HuoUnionUser {
    private static final HuoUnionUser instance = new HuoUnionUser();
    private IUser user;

    public static HuoUnionUser getInstance() {
        return instance;
    }

    public void setUser(IUser user) {
        this.user = user;
    }

    public void login() {
        user.login();
    }

    public void logout() {
        user.logout();
    }

    public void switchLogin() {
        user.switchLogin();
    }

    public void submitRoleEvent(HuoUnionUserInfo userInfo) {
        user.submitRoleEvent(userInfo);
    }

    /**
     * Of IUser's float-button methods, only showing is exposed here.
     */
    public void showFloatButton() {
        user.showFloatButton();
    }
}
