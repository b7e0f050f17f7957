/*
 * A Glide request listener that forwards both load outcomes unchanged to a caller-supplied
 * listener, so that listener's return value decides whether Glide goes on to give the result or
 * failure to the target.
 */
package lorriren.model.cache;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

class DelegatingListener implements RequestListener<Drawable> {
  final PhotoCache owner;
  final RequestListener delegate;

  /**
   * delegate must be non-null, since both callbacks call it without a check.
   */
  DelegatingListener(PhotoCache owner, RequestListener delegate) {
    this.owner = owner;
    this.delegate = delegate;
  }

  @Override
  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                       boolean isFirstResource) {
    return delegate.onLoadFailed(e, model, target, isFirstResource);
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                          boolean isFirstResource) {
    // If the delegate returns true here, Glide skips the target's onResourceReady, so an
    // OriginalImageTarget then neither shows the image nor logs its time.
    return delegate.onResourceReady(resource, model, target, dataSource, isFirstResource);
  }
}
