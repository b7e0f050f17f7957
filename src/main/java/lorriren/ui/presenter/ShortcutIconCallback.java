/*
 * Receives the bitmap preloaded in StreamPresenter2.addShortcut and creates the home-screen
 * shortcut with it. A null bitmap creates no shortcut and shows nothing further.
 */
package lorriren.ui.presenter;

import android.graphics.Bitmap;

import lorriren.model.cache.BitmapCallback;

class ShortcutIconCallback implements BitmapCallback {
    final StreamPresenter2 presenter;

    ShortcutIconCallback(StreamPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            StreamPresenter2.deliverShortcutIcon(presenter, bitmap);
        }
    }
}
