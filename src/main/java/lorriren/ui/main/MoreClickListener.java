/*
 * Each tap is forwarded to the screen's handleBack method.
 */
package lorriren.ui.main;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
  final LibScreen screen;

  MoreClickListener(LibScreen screen) {
    this.screen = screen;
  }

  @Override public void onClick(View view) {
    screen.handleBack();
  }
}
