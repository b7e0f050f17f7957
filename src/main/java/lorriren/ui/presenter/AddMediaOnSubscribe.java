/*
 * Splits a list of media by type and tags each group against the presenter's targetId: cloud ids
 * go through the remote api and local ids through the local library store. It then emits one null
 * and completes. PeopleEditPresenter.addMediaToCluster builds it and runs it on the io scheduler.
 */
package lorriren.ui.presenter;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;

import java.util.ArrayList;
import java.util.List;

class AddMediaOnSubscribe implements rx.Observable.OnSubscribe<Void> {

  final PeopleEditPresenter presenter;
  /**
   * A raw List that emitAddMedia reads as List<Media>, so an element that is not a Media fails
   * with a ClassCastException in the loop.
   */
  final List list;

  AddMediaOnSubscribe(PeopleEditPresenter presenter, List list) {
    this.presenter = presenter;
    this.list = list;
  }

  @Override public void call(rx.Subscriber<? super Void> subscriber) {
    emitAddMedia(subscriber);
  }

  public void emitAddMedia(rx.Subscriber<? super Void> subscriber) {
    List<Long> clouds = new ArrayList<>();
    List<Long> locals = new ArrayList<>();
    List<Media> medias = this.list;
    for (Media media : medias) {
      if (media instanceof CloudMedia) {
        clouds.add(((CloudMedia) media).id);
      } else if (media instanceof LocalMedia) {
        locals.add(((LocalMedia) media).localId);
      }
    }

    // Each update is skipped when its group is empty, so a cloud-only selection never touches the
    // local store. Media of neither type are dropped.
    if (clouds.size() > 0) {
      presenter.api.updateMediaTags(presenter.targetId, clouds);
    }
    if (locals.size() > 0) {
      presenter.libDao.setMediaTags(presenter.targetId, locals);
    }

    // The null is only a done signal. An exception from either update leaves before it.
    subscriber.onNext(null);
    subscriber.onCompleted();
  }
}
