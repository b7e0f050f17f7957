/*
 * Before a draw, slides the child in once if scrollEnabled is set, then clears the flag so later
 * frames skip it; drawing always proceeds.
 */
package lorriren.ui.widget;

import android.view.ViewTreeObserver;

class DragBackPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  final DragBackLayout layout;

  DragBackPreDrawListener(DragBackLayout layout) {
    this.layout = layout;
  }

  @Override public boolean onPreDraw() {
    if (layout.scrollEnabled) {
      layout.slideInChild();
      layout.scrollEnabled = false;
    }
    return true;
  }
}
