/*
 * Creates a person on the server from the face target, saves it in the local library and removes
 * the source cluster locally. It also writes the presenter's peopleId, which later calls such as
 * AddPhotosOnSubscribe read.
 */
package lorriren.ui.presenter;

import lorriren.model.data.Person;
import lorriren.ui.select.FaceTarget;

import java.util.Map;

import solid.e.CollectionUtils;

class FindPeopleOnSubscribe implements rx.Observable.OnSubscribe<Person> {

  final PeopleEditPresenter presenter;
  final FaceTarget target;

  FindPeopleOnSubscribe(PeopleEditPresenter presenter, FaceTarget target) {
    this.presenter = presenter;
    this.target = target;
  }

  @Override
  public void call(rx.Subscriber<? super Person> subscriber) {
    emitFind(subscriber);
  }

  public void emitFind(rx.Subscriber<? super Person> subscriber) {
    Map<String, String> params = presenter.buildParams(target, false);

    Person people = presenter.api.createPeople(params).data.toPeople();

    // Set before the local writes, so it changes even if those writes throw.
    presenter.peopleId = people.personId;
    presenter.libDao.updatePerson(people);

    // Removes the local album for clusterId only after the new person is stored.
    presenter.libDao.removeAlbumsAndPeople(CollectionUtils.asList(new Long[]{presenter.clusterId}), null);
    subscriber.onNext(people);
    subscriber.onCompleted();
  }
}
