/*
 * Declares a permission name as a string constant, nested under a permission class.
 */
package com.zenrotor.huounion.huawei;

public final class Manifest {
    public static final class permission {

        public static final String PROCESS_PUSH_MSG = "PACKAGE_NAME.permission.PROCESS_PUSH_MSG";
    }
}
