// Stand-in for the Umeng feedback SDK's Res (the SDK is served by no registry here).
package com.umeng.fb.util;

public final class Res {
    private static String packageName;

    private Res() {
    }

    /**
     * The package whose resources the feedback screens use.
     */
    public static synchronized void setPackageName(String name) {
        packageName = name;
    }

    public static synchronized String getPackageName() {
        return packageName;
    }
}
