/*
 * Keeps up to ten CharArrayBuffer instances for reuse across threads, so cursor reads avoid
 * allocating a buffer for each cell.
 */
package lorriren.model.util;

import android.database.CharArrayBuffer;
import android.support.v4.util.Pools;

public final class CharBufferPool {
    private static final Pools.SynchronizedPool<CharArrayBuffer> pool = new Pools.SynchronizedPool<>(10);

    public static CharArrayBuffer obtain() {
        CharArrayBuffer buffer = pool.acquire();
        // An empty pool yields a fresh 32-char buffer.
        return buffer == null ? new CharArrayBuffer(32) : buffer;
    }

    public static void recycle(CharArrayBuffer buffer) {
        // Releasing a buffer that is already in the pool throws; once ten are held, further
        // buffers are not kept.
        pool.release(buffer);
    }
}
