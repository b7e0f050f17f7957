/*
 * Takes an emitted set of media keys and puts the library screen into choice mode with that set.
 */
package lorriren.ui.main;

import java.util.Set;

import rx.functions.Action1;

import lorriren.model.data.MediaKey;

class SelectionChangeHandler implements Action1 {
  final LibScreen screen;

  SelectionChangeHandler(LibScreen screen) {
    this.screen = screen;
  }


  @Override
  public void call(Object val) {
   handleSelectionChange((Set<MediaKey>)val);
  }

  public void handleSelectionChange(Set<MediaKey> keys) {
    screen.enterChoiceMode(keys);
  }
}
