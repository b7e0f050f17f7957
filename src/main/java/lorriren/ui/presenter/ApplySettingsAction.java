/*
 * Applies a saved people selection on a background thread: it deletes each listed entry through
 * the API, then removes the same ids from the local repository, and signals one null item and
 * completion.
 */
package lorriren.ui.presenter;

import rx.Observable;

import lorriren.model.data.Identifier;
import lorriren.model.data.Person;
import lorriren.ui.screen.PeopleSelectionHolder;

import java.util.List;

class ApplySettingsAction implements Observable.OnSubscribe {
    final SaveSettingsAction owner;
    final PeopleSelectionHolder settings;

    ApplySettingsAction(SaveSettingsAction owner, PeopleSelectionHolder settings) {
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public void call(Object o) {
        commitSettings((rx.Subscriber) o);
    }

    public void commitSettings(rx.Subscriber<? super Void> subscriber) {
        List<Identifier> albumsToDel = settings.people;
        List<Person> peopleToDel = settings.clusters;
        if (albumsToDel != null) {
            for (Identifier album : albumsToDel) {
                // Each Identifier is deleted remotely by its numericId through
                // deletePeopleCluster; a null list skips these remote deletes but not the local
                // removal below.
                owner.owner.api.deletePeopleCluster(album.numericId);
            }
        }
        if (peopleToDel != null) {
            for (Person person : peopleToDel) {
                owner.owner.api.deletePeople(person.personId);
            }
        }
        // Runs only after every remote delete has returned; if one API call throws, the local rows
        // stay and nothing is emitted.
        owner.owner.libDao.removeAlbumsAndPeople(settings.getPersonIds(), settings.getClusterIds());
        subscriber.onNext((Void) null);
        subscriber.onCompleted();
    }
}
