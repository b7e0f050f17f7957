/*
 * Asks the server for the data needed to confirm creating a person from a face target, emits that
 * data once and completes.
 */
package lorriren.ui.presenter;

import lorriren.model.ex.api.data.NCreatePeopleConfirm;
import lorriren.ui.select.FaceTarget;

import java.util.Map;

class CreatePeopleOnSubscribe implements rx.Observable.OnSubscribe<NCreatePeopleConfirm> {

  final PeopleEditPresenter presenter;
  final FaceTarget target;

  CreatePeopleOnSubscribe(PeopleEditPresenter presenter, FaceTarget target) {
    this.presenter = presenter;
    this.target = target;
  }

  @Override
  public void call(rx.Subscriber<? super NCreatePeopleConfirm> subscriber) {
    emitCreate(subscriber);
  }

  public void emitCreate(rx.Subscriber<? super NCreatePeopleConfirm> subscriber) {
    // Passing true lets buildParams add from_people_id when clusterId is 0 and peopleId is set.
    Map<String, String> params = presenter.buildParams(target, true);
    subscriber.onNext(presenter.api.getCreatePeopleDialog(params).data);
    subscriber.onCompleted();
  }
}
