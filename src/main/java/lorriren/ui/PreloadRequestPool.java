/*
 * Keeps a fixed ring of PreloadTarget objects that are handed out in turn and resized on each
 * acquire.
 */
package lorriren.ui;

import com.bumptech.glide.util.Util;

import java.util.Queue;

final class PreloadRequestPool {
    private final Queue pool;
    final PreloadScrollListener owner;


    public PreloadRequestPool(PreloadScrollListener listener, int count) {
        owner = listener;
        pool = Util.createQueue(count);
        for (int i = 0; i < count; i++) {
            pool.offer(new PreloadTarget(owner));
        }
    }

    public PreloadTarget acquire(int width, int height) {
        // The head goes straight back to the tail, so with 97 targets a given one is handed out
        // again only after the 96 others.
        PreloadTarget target = (PreloadTarget) pool.poll();
        pool.offer(target);
        target.width = width;
        target.height = height;

        return target;
    }
}
