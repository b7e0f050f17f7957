/*
 * A Glide target that only fixes the load size. The pool sets width and height, getSize reports
 * them, and the loaded resource is dropped.
 */
package lorriren.ui;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

class PreloadTarget extends BaseTarget<Object> {
    int width;
    int height;
    final PreloadScrollListener owner;

    PreloadTarget(PreloadScrollListener listener) {
        owner = listener;
    }

    @Override
    public void onResourceReady(Object message, Transition<? super Object> destination) {
    }

    @Override
    public void getSize(SizeReadyCallback callback) {
        callback.onSizeReady(width, height);
    }

    /**
     * getSize answers its callback at once, so no callback is kept that would need removing.
     */
    @Override
    public void removeCallback(SizeReadyCallback callback) {
    }
}
