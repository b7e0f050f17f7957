package solid.e;

import java.io.Closeable;
import java.io.IOException;

/**
 * Both methods accept null. close logs a failure, closeQuietly drops it.
 */
public final class CloseUtils {
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Logger.warn("CloseUtils", "close failed: " + e.toString());
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
