package lorriren.ui;

import com.b.a.g.a.BaseTarget;
import com.b.a.g.a.SizeReadyCallback;
import com.b.a.g.b.GlideAnimation;

/**
 * Reports its preset width and height to the size callback at once and ignores whatever is loaded.
 */
class PreloadTarget extends BaseTarget<Object> {
    int width;
    int height;
    final PreloadScrollListener owner;

    PreloadTarget(PreloadScrollListener listener) {
        owner = listener;
    }

    @Override
    public void a(Object message, GlideAnimation<? super Object> destination) {
    }

    @Override
    public void a(SizeReadyCallback callback) {
        callback.a(width, height);
    }
}
