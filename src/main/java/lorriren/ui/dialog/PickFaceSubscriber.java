/*
 * Main-thread consumer of the combined pick-face load. It hands people, users and contacts to the
 * dialog's adapter and hides the progress indicator on success or failure.
 */
package lorriren.ui.dialog;

import android.view.View;

import lorriren.model.data.Contact;
import lorriren.model.data.Person;
import lorriren.model.data.User;
import lorriren.util.rx.dialog.LoggingSubscriber;

import solid.e.Triple;

import java.util.List;

class PickFaceSubscriber extends LoggingSubscriber<Triple<List<Person>, List<User>, List<Contact>>> {
    final PickFaceTargetDialog dialog;

    PickFaceSubscriber(PickFaceTargetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNext(Triple<List<Person>, List<User>, List<Contact>> data) {
        dialog.adapter.setData(data.first, data.second, data.third);
        dialog.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError(Throwable e) {
        // The base handling runs first, then the indicator is hidden so a failed load does not
        // leave it showing.
        super.onError(e);
        dialog.progressBar.setVisibility(View.INVISIBLE);
    }
}
