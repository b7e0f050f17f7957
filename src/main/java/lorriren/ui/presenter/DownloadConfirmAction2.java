/*
 * Handles the answer of the mobile data warning dialog. A true answer queues the stored media on
 * the downloader; false does nothing.
 */
package lorriren.ui.presenter;

import lorriren.download.MediaDownloader;

import java.util.List;

class DownloadConfirmAction2 implements rx.functions.Action1<Boolean> {
  final PeopleEditPresenter presenter;
  final MediaDownloader downloader;
  final List list;

  DownloadConfirmAction2(PeopleEditPresenter presenter, MediaDownloader downloader, List medias) {
    this.presenter = presenter;
    this.downloader = downloader;
    this.list = medias;
  }

  @Override public void call(Boolean confirmed) {
    onConfirmed(confirmed);
  }

  public void onConfirmed(Boolean confirmed) {
    // A null answer fails here on unboxing.
    if (confirmed) {
      downloader.enqueue(list);
    }
  }
}
