/*
 * Read-only view over the manifest meta-data Bundle.
 */
package com.zenrotor.huounion.sdk.util;

import android.os.Bundle;

public class SDKParams {
    private final Bundle metaData;

    public SDKParams(Bundle metaData) {
        this.metaData = metaData;
    }

    public String getString(String key) {
        // Non-string values such as integers come back through toString; a missing key gives null.
        Object value = metaData.get(key);
        return value == null ? null : value.toString();
    }
}
