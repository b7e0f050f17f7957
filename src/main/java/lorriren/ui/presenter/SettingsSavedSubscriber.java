/*
 * After a settings save, rebuilds a fresh holder from the repository's album and people lists and
 * publishes it on settingsSubject.
 */
package lorriren.ui.presenter;

import android.content.Context;

import lorriren.ui.screen.PeopleSelectionHolder;
import lorriren.util.rx.dialog.WeakToastSubscriber;

class SettingsSavedSubscriber extends WeakToastSubscriber<Void> {
    final SaveSettingsAction owner;

    SettingsSavedSubscriber(SaveSettingsAction owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onNext(Void aVoid) {
        // This runs on the main thread, because SaveSettingsAction observes there, so both
        // repository reads happen on it.
        PeopleSelectionHolder holder = new PeopleSelectionHolder();
        holder.people.addAll(owner.owner.libDao.getAlbumList());
        holder.clusters.addAll(owner.owner.libDao.getPeopleList());
        owner.owner.settingsSubject.onNext(holder);
    }
}
