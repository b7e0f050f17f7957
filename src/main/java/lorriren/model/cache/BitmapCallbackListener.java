package lorriren.model.cache;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.b.a.c.a_2;
import com.b.a.c.b.ap;
import com.b.a.g.a.h;
import com.b.a.g.d_2;

/**
 * Only BitmapDrawable results reach callback. Other drawable types and failed loads never call it.
 */
class BitmapCallbackListener implements d_2<Drawable> {
  final PhotoCache owner;
  final BitmapCallback callback;

  BitmapCallbackListener(PhotoCache owner, BitmapCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override public boolean a(@Nullable ap e, Object model, h<Drawable> target,
                                       boolean isFirstResource) {
    // Failures are not passed on to callback.
    return false;
  }

  @Override public boolean a(Drawable resource, Object model, h<Drawable> target, a_2 dataSource,
                                          boolean isFirstResource) {
    if (resource instanceof BitmapDrawable) {
      BitmapDrawable drawable = (BitmapDrawable) resource;
      callback.onBitmapLoaded(drawable.getBitmap());
    }
    return false;
  }
}
