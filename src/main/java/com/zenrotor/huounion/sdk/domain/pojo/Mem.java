/*
 * A logged-in member's id and token, fixed at construction, plus an sdkExt that can be set later
 * but is never read here.
 */
package com.zenrotor.huounion.sdk.domain.pojo;

public class Mem {
    private final String memId;
    private final String token;
    private String sdkExt;

    public Mem(String memId, String token) {
        this.memId = memId;
        this.token = token;
    }

    public String getMemId() {
        return memId;
    }

    public String getToken() {
        return token;
    }

    public void setSdkExt(String sdkExt) {
        this.sdkExt = sdkExt;
    }
}
