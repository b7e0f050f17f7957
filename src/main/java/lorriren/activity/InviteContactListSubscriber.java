/*
 * Puts each loaded contact list on the invite screen, passing it through the presenter's copyList
 * instead of handing over the received list directly.
 */
package lorriren.activity;

import lorriren.model.data.SecretDigit;
import lorriren.ui.presenter.ApiTaskPresenter;
import lorriren.ui.screen.InviteContactScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class InviteContactListSubscriber extends LoggingSubscriber<List<SecretDigit>> {
    final InviteContactActivity activity;

    InviteContactListSubscriber(InviteContactActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onNext(List<SecretDigit> secretDigits) {
        this.activity.screen.setContacts(this.activity.presenter.copyList(secretDigits));
    }
}
