/*
 * A Glide listener for the first load of a media item. On success it logs how long that load took,
 * optionally starts a second load of the same item on a new thread, and then forwards the result
 * to the caller's listener; failures are forwarded untouched. The fields copy the arguments of
 * displayWithFallback, so the second load can be issued later with the same request manager, view,
 * size and delegate.
 */
package lorriren.model.cache;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import lorriren.model.data.Media;
import solid.e.Logger;

class FallbackPreviewListener implements RequestListener<Drawable> {
  final PhotoCache owner;
  final RequestListener delegate;
  final Media item;
  /**
   * Wall-clock milliseconds taken just before the request was issued, so the logged figure covers
   * everything from issuing the request to the resource being ready.
   */
  final long startTime;
  final boolean reload;
  final com.bumptech.glide.RequestManager request;
  final ImageView view;
  final int width;
  final int height;

  FallbackPreviewListener(
    PhotoCache owner,
    RequestListener delegate,
    Media item,
    long startTime,
    boolean reload,
    com.bumptech.glide.RequestManager request,
    ImageView view,
    int width, int height) {
    this.owner = owner;
    this.delegate = delegate;
    this.item = item;
    this.startTime = startTime;
    this.reload = reload;
    this.request = request;
    this.view = view;
    this.width = width;
    this.height = height;
  }

  @Override public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                       boolean isFirstResource) {
    return delegate.onLoadFailed(e, model, target, isFirstResource);
  }


  @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                          boolean isFirstResource) {
    long endTime = System.currentTimeMillis();
    if (Logger.isEnabled()) {
      Logger.debug(PhotoCache.TAG,
        "load preview " + item.md5 + " consume " + (endTime - startTime) + "ms");
    }
    // The thread starts before the delegate hears of this result, so the second load may already
    // be under way when the delegate runs.
    if (reload) {
      new Thread(new FallbackRetryHolder(this)).start();
    }
    return delegate.onResourceReady(resource, model, target, dataSource, isFirstResource);
  }
}
