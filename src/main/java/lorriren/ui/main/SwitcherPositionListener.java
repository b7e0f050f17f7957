/*
 * Maps settled scale values to the fragment's scaleMode. Exactly 0 gives 1, exactly 1 gives 2, and
 * any other value leaves it unchanged. Live scale changes are ignored.
 */
package lorriren.ui.main;

import lorriren.ui.widget.ScaleChangeListener;

class SwitcherPositionListener implements ScaleChangeListener {
  final LibFragment fragment;

  SwitcherPositionListener(LibFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScaleChanged(float scale) {
  }

  @Override
  public void onScaleSettled(float scale) {
    if (scale == 0f) {
      fragment.scaleMode = 1;
    } else if (scale == 1f) {
        fragment.scaleMode = 2;
    }

  }
}
