/*
 * Receives one loaded preview, stores it in the grid view's drawables at its position, and
 * invalidates only that cell. Results that arrive after the view is recycled, or after another
 * target has taken the same md5 key, are ignored.
 */
package lorriren.ui.widget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import lorriren.model.data.Media;

class GridImageTarget extends SimpleTarget<Drawable> {
  final GridImageLoadListener outer;
  final Media item;
  final int position;
  private String key;

  GridImageTarget(GridImageLoadListener outer, Media item, int position) {
    this.outer = outer;
    this.item = item;
    this.position = position;
    this.key = item.md5;
  }

  @Override
  public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
    if (outer.view.recycled || !equals(outer.view.targets.get(key))) {
      return;
    }
    outer.view.drawables.put(position, resource);
    // Row-major cell position: with column 3 and cellSize 100, position 4 gives x 100 and y 100,
    // so 100..200 is invalidated on both axes.
    int x = position % outer.view.column * outer.view.cellSize;
    int y = position / outer.view.column * outer.view.cellSize;
    outer.view.invalidate(x, y, x + outer.view.cellSize, y + outer.view.cellSize);
  }
}
