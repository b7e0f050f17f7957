/*
 * A Glide target with a fixed size and no view. It ignores the loaded drawable, so results reach
 * callers only through the request's listener.
 */
package lorriren.model.cache;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class SizedDrawableTarget extends SimpleTarget<Drawable> {
  final PhotoCache owner;

  SizedDrawableTarget(PhotoCache owner, int w, int h) {
    super(w, h);
    this.owner = owner;
  }

  @Override public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
  }
}
