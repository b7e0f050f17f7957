/*
 * Collects the ids of the cloud media and sends them to the remote api as the region update for
 * the presenter's current peopleId, then emits one null and completes. Media that are not cloud
 * media are left out.
 */
package lorriren.ui.presenter;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.Media;
import lorriren.model.ex.api.WrongMediaBody;

import java.util.ArrayList;
import java.util.List;

class AddPhotosOnSubscribe implements rx.Observable.OnSubscribe<Void> {

  final PeopleEditPresenter presenter;
  final List list;

  AddPhotosOnSubscribe(PeopleEditPresenter presenter, List list) {
    this.presenter = presenter;
    this.list = list;
  }

  @Override
  public void call(rx.Subscriber<? super Void> subscriber) {
    emitAddPhotos(subscriber);
  }

  public void emitAddPhotos(rx.Subscriber<? super Void> subscriber) {
    List<Long> ids = new ArrayList<>();
    List<Media> medias = this.list;
    for (Media media : medias) {
      if (media instanceof CloudMedia) {
        ids.add(((CloudMedia) media).id);
      }
    }

    // The call is made even when ids is empty. peopleId is read at run time, so a value set
    // earlier by FindPeopleOnSubscribe is used.
    presenter.api.updatePeopleRegions(presenter.peopleId, new WrongMediaBody(ids));
    subscriber.onNext(null);
    subscriber.onCompleted();
  }
}
