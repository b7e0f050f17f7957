/*
 * Callback for the traffic-warning dialog in SecretMediaPresenter.downloadIfAllowed: a true answer
 * enqueues the captured media list on the captured downloader, and a false answer does nothing.
 */
package lorriren.ui.presenter;

import lorriren.download.MediaDownloader;

import java.util.List;

class DownloadConfirmAction3 implements rx.functions.Action1 {
  final SecretMediaPresenter presenter;
  final MediaDownloader downloader;
  final List mediaList;

  DownloadConfirmAction3(SecretMediaPresenter presenter, MediaDownloader downloader,
      List mediaList) {
    this.presenter = presenter;
    this.downloader = downloader;
    this.mediaList = mediaList;
  }

  @Override public void call(Object arg) {
    this.onConfirmed(((Boolean) arg));
  }

  public void onConfirmed(Boolean confirmed) {
    // Unboxing throws NullPointerException if the dialog emits null.
    if (((boolean) confirmed)) {

      downloader.enqueue(mediaList);
    }

  }

}
