/*
 * Merges a face target into an existing person. It updates that person on the server, replaces the
 * local record with the one returned, and emits it.
 */
package lorriren.ui.presenter;

import lorriren.model.data.Person;
import lorriren.ui.select.FaceTarget;

import java.util.Map;

class MergePeopleOnSubscribe implements rx.Observable.OnSubscribe<Person> {

  final PeopleEditPresenter presenter;
  final FaceTarget target;
  final long peopleId;

  MergePeopleOnSubscribe(PeopleEditPresenter presenter, FaceTarget target,
      long peopleId) {
    this.presenter = presenter;
    this.target = target;
    this.peopleId = peopleId;
  }

  @Override
  public void call(rx.Subscriber<? super Person> subscriber) {
    emitMerge(subscriber);
  }

  public void emitMerge(rx.Subscriber<? super Person> subscriber) {
    Map<String, String> params = presenter.buildParams(target, false);
    Person people = presenter.api.updatePeople(peopleId, params).data.people.toPeople();

    // The old id is removed before the returned person is written. If the server returns a
    // different id, only the new record remains; if the ids match, the write restores it.
    presenter.libDao.removePerson(peopleId);
    presenter.libDao.updatePerson(people);
    subscriber.onNext(people);
    subscriber.onCompleted();
  }
}
