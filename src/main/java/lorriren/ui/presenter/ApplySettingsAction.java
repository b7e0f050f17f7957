package lorriren.ui.presenter;

import c.h_2;

import lorriren.model.data.Identifier;
import lorriren.model.data.Person;
import lorriren.ui.screen.PeopleSelectionHolder;

import java.util.List;

class ApplySettingsAction implements h_2 {
    final SaveSettingsAction owner;
    final PeopleSelectionHolder settings;

    ApplySettingsAction(SaveSettingsAction owner, PeopleSelectionHolder settings) {
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public void call(Object o) {
        commitSettings((c.p) o);
    }

    /**
     * Remote deletes run before the local removal, so if an API call throws, nothing is removed
     * locally.
     */
    public void commitSettings(c.p<? super Void> subscriber) {
        List<Identifier> albumsToDel = settings.people;
        List<Person> peopleToDel = settings.clusters;
        // A null list skips its remote deletes, but both id getters are still called below.
        if (albumsToDel != null) {
            for (Identifier album : albumsToDel) {
                // The people field holds Identifiers, and each one is deleted as a cluster by its
                // numericId.
                owner.owner.api.deletePeopleCluster(album.numericId);
            }
        }
        if (peopleToDel != null) {
            for (Person person : peopleToDel) {
                owner.owner.api.deletePeople(person.personId);
            }
        }
        owner.owner.libDao.removeAlbumsAndPeople(settings.getPersonIds(), settings.getClusterIds());
        subscriber.a((Void) null);
        subscriber.f_();
    }
}
