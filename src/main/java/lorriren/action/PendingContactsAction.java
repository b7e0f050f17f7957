/*
 * Fetches the pending members of a stream from the API and emits them as one list of
 * AccountStorage entries. Registered users come first, each paired with a null contact. Phone
 * contacts from the mobiles field follow, each paired with a null user.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.data.AccountStorage;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NSingleContact;
import lorriren.model.ex.api.data.NStreamPendingResponse;
import lorriren.model.ex.api.data.NUser;

import java.util.ArrayList;
import java.util.List;

final class PendingContactsAction implements OnSubscribe {

    final LorrirenApi api;
    final long streamId;

    PendingContactsAction(LorrirenApi api, long streamId) {
        this.api = api;
        this.streamId = streamId;
    }

    @Override
    public void call(Object o) {
        call((rx.Subscriber) o);
    }

    public void call(rx.Subscriber<? super List<AccountStorage>> subscriber) {
        NStreamPendingResponse response = api.getStreamPendings(streamId);
        List<AccountStorage> result = new ArrayList<>();
        // Either group may be null and is then skipped; if both are null, an empty list is
        // emitted.
        if (response.data.users != null) {
            for (NUser user : response.data.users) {
                // Each entry gets exactly one non-null constructor argument.
                result.add(new AccountStorage(user.toUser(), null));
            }
        }
        if (response.data.mobiles != null) {
            for (NSingleContact con : response.data.mobiles) {
                result.add(new AccountStorage(null, con.toSingleContact()));
            }
        }
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
