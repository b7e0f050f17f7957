package lorriren.action;

import lorriren.model.SessionState;
import lorriren.model.ex.api.ContactUploadBody;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NUsersResponse;

import java.util.List;

final class ContactUploader implements c.h_2 {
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
        uploadContacts((c.p) o);
    }

    /**
     * The upload time is recorded only after uploadContacts returns. If that call throws, the old
     * time stays, and the next auto-sync tries again.
     */
    public void uploadContacts(c.p<? super NUsersResponse> subscriber) {
        ContactUploadBody body = new ContactUploadBody(contacts);
        NUsersResponse usersResponse = api.uploadContacts(body);
        settings.setContactUploadTime(System.currentTimeMillis());
        subscriber.a(usersResponse);
        subscriber.f_();
    }
}
