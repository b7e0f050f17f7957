/*
 * Listens for the back key on the library screen. On back it leaves choice mode, removes itself
 * from the toolbar and clears the toolbar's focus. Any other key is left unhandled.
 */
package lorriren.ui.main;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
  final LibScreen screen;

  BackKeyListener(LibScreen screen) {
    this.screen = screen;
  }

    @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
      // Returning false for every key other than back lets the view hierarchy handle those keys as
      // usual.
      boolean handled = false;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      handled = true;
      screen.exitChoiceMode();
      screen.toolbar.setOnKeyListener(null);
      screen.toolbar.clearFocus();
    }
    return handled;
  }
}
