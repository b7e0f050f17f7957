/*
 * Receives the bitmap from a finished image load, passed in by a request listener.
 */
package lorriren.model.cache;

import android.graphics.Bitmap;

public interface BitmapCallback {
  void onBitmapLoaded(Bitmap bitmap);
}
