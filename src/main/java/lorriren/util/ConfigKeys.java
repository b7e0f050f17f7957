package lorriren.util;

import solid.util.Crypto;

public final class ConfigKeys {
    public static String prefixedKey(String key) {
        // Every key gets the "tc.lorriren." prefix before Crypto.hash is applied.
        return Crypto.hash("tc.lorriren." + key);
    }
}
