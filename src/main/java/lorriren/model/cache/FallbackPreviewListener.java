package lorriren.model.cache;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.b.a.c.a_2;
import com.b.a.c.b.ap;
import com.b.a.g.a.h;
import com.b.a.g.d_2;
import lorriren.model.data.Media;
import solid.e.Logger;

/**
 * Same as PreviewListener, except a reload starts a FallbackRetryHolder thread.
 */
class FallbackPreviewListener implements d_2<Drawable> {
  final PhotoCache owner;
  final d_2 delegate;
  final Media item;
  final long startTime;
  final boolean reload;
  final com.b.a.n request;
  final ImageView view;
  final int width;
  final int height;

  FallbackPreviewListener(
    PhotoCache owner,
    d_2 delegate,
    Media item,
    long startTime,
    boolean reload,
    com.b.a.n request,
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

  @Override public boolean a(@Nullable ap e, Object model, h<Drawable> target,
                                       boolean isFirstResource) {
    // Failures are forwarded with no retry, even when reload is set.
    return delegate.a(e, model, target, isFirstResource);
  }


  @Override public boolean a(Drawable resource, Object model, h<Drawable> target, a_2 dataSource,
                                          boolean isFirstResource) {
    // Measures milliseconds from the display call to this callback.
    long endTime = System.currentTimeMillis();
    if (Logger.isEnabled()) {
      Logger.debug(PhotoCache.TAG,
        "load preview " + item.md5 + " consume " + (endTime - startTime) + "ms");
    }
    // Runs only after a successful load.
    if (reload) {
      new Thread(new FallbackRetryHolder(this)).start();
    }
    return delegate.a(resource, model, target, dataSource, isFirstResource);
  }
}
