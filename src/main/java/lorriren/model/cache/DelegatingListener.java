package lorriren.model.cache;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.b.a.c.a_2;
import com.b.a.c.b.ap;
import com.b.a.g.a.h;
import com.b.a.g.d_2;

/**
 * Passes both callbacks to delegate unchanged and returns its result. A null delegate throws on
 * either callback.
 */
class DelegatingListener implements d_2<Drawable> {
  final PhotoCache owner;
  final d_2 delegate;

  DelegatingListener(PhotoCache owner, d_2 delegate) {
    this.owner = owner;
    this.delegate = delegate;
  }

  @Override
  public boolean a(@Nullable ap e, Object model, h<Drawable> target,
                                       boolean isFirstResource) {
    return delegate.a(e, model, target, isFirstResource);
  }

  @Override
  public boolean a(Drawable resource, Object model, h<Drawable> target, a_2 dataSource,
                                          boolean isFirstResource) {
    return delegate.a(resource, model, target, dataSource, isFirstResource);
  }
}
