package lorriren.action;

import lorriren.model.SessionState;
import lorriren.model.ex.api.ContactUploadBody;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NUsersResponse;

import java.util.List;

final class ContactUploader implements rx.Observable.OnSubscribe {
    final LorrirenApi api;
    final List contacts;
    final SessionState settings;

    ContactUploader(LorrirenApi api, List contacts, SessionState settings) {
        this.api = api;
        this.contacts = contacts;
        this.settings = settings;
    }


    @Override
    public void call(Object o) {
        uploadContacts((rx.Subscriber) o);
    }

    /**
     * The upload time is recorded only after uploadContacts returns. If that call throws, the old
     * time stays, and the next auto-sync tries again.
     */
    public void uploadContacts(rx.Subscriber<? super NUsersResponse> subscriber) {
        ContactUploadBody body = new ContactUploadBody(contacts);
        NUsersResponse usersResponse = api.uploadContacts(body);
        settings.setContactUploadTime(System.currentTimeMillis());
        subscriber.onNext(usersResponse);
        subscriber.onCompleted();
    }
}
