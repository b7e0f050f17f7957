/*
 * Handles the answer from a confirmation dialog. Only a true answer queues the captured media list
 * on the downloader; false does nothing.
 */
package lorriren.ui.main;

import lorriren.download.MediaDownloader;

import rx.functions.Action1;

import java.util.List;

class DownloadConfirmHandler implements Action1 {
    final LibModel model;
    final MediaDownloader downloader;
    final List list;

  DownloadConfirmHandler(LibModel model, MediaDownloader downloader, List list) {
    this.model = model;
    this.downloader = downloader;
    this.list = list;
  }

  @Override
  public void call(Object val) {
    handleConfirm((Boolean) val);
  }

  public void handleConfirm(Boolean ctrl) {
    // The Boolean is unboxed here, so a null answer throws a NullPointerException.
    if (ctrl) {
      downloader.enqueue(list);
    }
  }
}
