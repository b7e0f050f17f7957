package lorriren.util;

import solid.e.d_2;

public final class ConfigKeys {
    public static String prefixedKey(String key) {
        // Every key gets the "tc.lorriren." prefix before d_2.b is applied.
        return d_2.b("tc.lorriren." + key);
    }
}
