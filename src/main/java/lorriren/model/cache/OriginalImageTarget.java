/*
 * A Glide target for the displayWithLoading load. It puts the decoded drawable into the given view
 * and logs, under PhotoCache's tag, how many milliseconds have passed since startTime.
 */
package lorriren.model.cache;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import lorriren.model.data.Media;
import solid.e.Logger;

class OriginalImageTarget extends SimpleTarget<Drawable> {
  final PhotoCache owner;
  final ImageView view;
  final Media item;
  final long startTime;

  OriginalImageTarget(PhotoCache owner, ImageView view, Media item, long startTime) {
    this.owner = owner;
    this.view = view;
    this.item = item;
    this.startTime = startTime;
  }

  @Override public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
    view.setImageDrawable(resource);

    // The end time is read only after the drawable is set, so the logged figure includes handing
    // the drawable to the view.
    long endTime = System.currentTimeMillis();
    Logger.debug(PhotoCache.TAG,
      "load original " + item.md5 + " consume " + (endTime - startTime) + "ms");
  }
}
