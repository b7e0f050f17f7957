package solid.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import solid.e.CloseUtils;
import solid.e.Logger;

public final class FileMd5 {
    /**
     * The MD5 of the file's bytes as 32 lowercase hex digits, or null when the file cannot be read.
     */
    public static String md5(String path) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(path);
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            return Crypto.toHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            Logger.e("FileMd5", "md5 of " + path + " fail: " + e.toString());
            return null;
        } finally {
            CloseUtils.closeQuietly(in);
        }
    }
}
