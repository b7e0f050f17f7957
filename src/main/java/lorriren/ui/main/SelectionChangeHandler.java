package lorriren.ui.main;

import java.util.Set;

import c.c.b_2;

import lorriren.model.data.MediaKey;

/**
 * Passes a changed set of selected media keys to the screen.
 */
class SelectionChangeHandler implements b_2 {
  final LibScreen screen;

  SelectionChangeHandler(LibScreen screen) {
    this.screen = screen;
  }


  @Override
  public void call(Object val) {
   // Unchecked cast: the source must emit a Set of MediaKey.
   handleSelectionChange((Set<MediaKey>)val);
  }

  public void handleSelectionChange(Set<MediaKey> keys) {
    screen.handleSelection(keys);
  }
}
