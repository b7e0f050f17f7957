package lorriren.ui.main;

import lorriren.download.MediaDownloader;

import c.c.b_2;

import java.util.List;

/**
 * Queues the download only after the user agrees to the prompt shown off wifi.
 */
class DownloadConfirmHandler implements b_2 {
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
    // A false answer drops the request; a null one would throw on unboxing.
    if (ctrl) {
      downloader.enqueue(list);
    }
  }
}
