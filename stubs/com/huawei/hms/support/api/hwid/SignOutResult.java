// Stand-in for HMS Core (Huawei's sign-in, game and billing services of the device), not the real SDK.
package com.huawei.hms.support.api.hwid;

public class SignOutResult {
}
