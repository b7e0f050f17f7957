package lorriren.ui.main;

import c.c.a_2;

import lorriren.model.data.MediaFolder;

import java.util.List;

/**
 * Marks, saves and clears the folder labels, then pushes them to the sync streams.
 */
class SyncDirtyItemsAction implements a_2 {
  final LibModel model;

  SyncDirtyItemsAction(LibModel model) {
    this.model = model;
  }

  @Override
  public void a() {
    // The list is read once and reused, so updateStreams still gets the data after clearLabels.
    List<MediaFolder> dirs = this.model.dirDao.getLabels();
    this.model.markBackedUp(dirs);
    this.model.dirDao.saveLabels(dirs);
    this.model.dirDao.clearLabels();
    this.model.syncSpirit.updateStreams(dirs, dirs);
  }
}
