/*
 * Runs in the background. It loads the folders, marks zero counts through markBackedUp, saves
 * them, clears the label store, and passes the list to syncSpirit.updateStreams.
 */
package lorriren.ui.main;

import rx.functions.Action0;

import lorriren.model.data.MediaFolder;

import java.util.List;

class SyncDirtyItemsAction implements Action0 {
  final LibModel model;

  SyncDirtyItemsAction(LibModel model) {
    this.model = model;
  }

  @Override
  public void call() {
    List<MediaFolder> dirs = this.model.dirDao.getLabels();
    this.model.markBackedUp(dirs);
    // Saving must come after markBackedUp, because that method changes these same folder objects
    // in place.
    this.model.dirDao.saveLabels(dirs);
    this.model.dirDao.clearLabels();
    this.model.syncSpirit.updateStreams(dirs, dirs);
  }
}
