/*
 * Performs the join when subscribed. It calls the action's api with the token, notifies the sync
 * trigger of a user join, then emits the joined stream's id once and completes.
 */
package lorriren.util.schema.action;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

import lorriren.app.SyncTrigger;
import lorriren.model.ex.api.data.NStream;

class StreamJoinCallback implements OnSubscribe {
    final StreamJoinAction action;
    final String joinToken;

    StreamJoinCallback(StreamJoinAction action, String joinToken) {
        this.action = action;
        this.joinToken = joinToken;
    }

    public void subscribe(Subscriber<? super Long> subscriber) {
        // Runs on the io scheduler chosen in joinStream, so this network call stays off the main
        // thread.
        NStream stream = this.action.api.joinStreamByToken(this.joinToken).data;
        this.action.syncSpirit.onUserTrigger(SyncTrigger.USER_JOIN_STREAM);
        subscriber.onNext(Long.valueOf(stream.id));
        subscriber.onCompleted();
    }

    @Override
    public void call(Object t) {
        // The untyped interface passes an Object, which is cast back to a Subscriber here.
        subscribe((Subscriber) t);
    }
}
