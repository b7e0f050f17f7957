/*
 * A Glide request listener that takes the bitmap out of a finished drawable load and hands it to a
 * BitmapCallback. It never stops Glide's normal handling of the result.
 */
package lorriren.model.cache;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

class BitmapCallbackListener implements RequestListener<Drawable> {
  final PhotoCache owner;
  final BitmapCallback callback;

  BitmapCallbackListener(PhotoCache owner, BitmapCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                       boolean isFirstResource) {
    return false;
  }

  @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                          boolean isFirstResource) {
    // Only BitmapDrawable results reach the callback; any other drawable type, and any failed
    // load, leave the callback uncalled.
    if (resource instanceof BitmapDrawable) {
      BitmapDrawable drawable = (BitmapDrawable) resource;
      callback.onBitmapLoaded(drawable.getBitmap());
    }
    // Returning false lets Glide still pass the drawable on to the request's target.
    return false;
  }
}
