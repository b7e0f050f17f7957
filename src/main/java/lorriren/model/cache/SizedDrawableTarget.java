package lorriren.model.cache;

import android.graphics.drawable.Drawable;

import com.b.a.g.a.f;
import com.b.a.g.b.c_2;

class SizedDrawableTarget extends f<Drawable> {
  final PhotoCache owner;

  SizedDrawableTarget(PhotoCache owner, int w, int h) {
    super(w, h);
    this.owner = owner;
  }

  /**
   * Intentionally empty: results reach the caller through a listener, not here.
   */
  @Override public void a(Drawable resource, c_2<? super Drawable> glideAnimation) {
  }
}
