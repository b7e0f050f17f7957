/*
 * Notified by DragBackAnimatorListener when the layout's animation ends.
 */
package lorriren.ui.widget;

public interface OnDragBackListener {
  void onDragBack();
}
