package lorriren.action;

import android.content.Context;

import lorriren.model.SessionState;
import lorriren.model.data.SecretDigit;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

final class ContactSyncSubscriber extends LoggingSubscriber<List<SecretDigit>> {

    final LorrirenApi api;
    final SessionState settings;
    final Context context;

    ContactSyncSubscriber(LorrirenApi api, SessionState settings, Context context) {
        this.api = api;
        this.settings = settings;
        this.context = context;
    }

    /**
     * Each contact list that arrives starts an upload, and its result is handled by
     * ContactSyncResultSubscriber, which can reach this subscriber's context.
     */
    @Override
    public void onNext(List<SecretDigit> contacts) {
        ApiRequests.uploadContacts(api, contacts, settings)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ContactSyncResultSubscriber(this));
    }
}
