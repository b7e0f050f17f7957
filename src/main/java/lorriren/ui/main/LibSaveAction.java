package lorriren.ui.main;

import c.h_2;

import lorriren.action.ApiRequests;

import java.util.Collection;

/**
 * Feeds the subscriber into the encrypt request for the confirmed items.
 */
class LibSaveAction implements h_2 {
    final Collection collection;
    final LibPrepareSubscriber outer;

    LibSaveAction(LibPrepareSubscriber target, Collection param1) {
        outer = target;
        collection = param1;
    }

    @Override
    public void call(Object o) {
        subscribeCopy((c.p) o);
    }

    public void subscribeCopy(c.p<? super Object> subscriber) {
        // The activity comes from the enclosing LibPrepareCallback.
        ApiRequests.encryptMedia(subscriber, outer.outer.activity, collection);
    }
}
