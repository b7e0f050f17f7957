/*
 * Flags computed once, when the class loads, by comparing the running SDK level with fixed version
 * codes. Fields that share a number but differ in suffix, such as SDK14_A, SDK14_B and SDK14_C,
 * compare against the same code and so always hold equal values.
 */
package solid.e;

import android.os.Build;

public class SdkLevels {
    public static final boolean SDK14_A = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    public static final boolean SDK19 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    public static final boolean SDK14_B = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    public static final boolean SDK14_C = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    public static final boolean SDK16_A = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    public static final boolean SDK16_B = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    public static final boolean SDK16_C = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    public static final boolean SDK11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    public static final boolean SDK16_D = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    public static final boolean SDK21 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
}
