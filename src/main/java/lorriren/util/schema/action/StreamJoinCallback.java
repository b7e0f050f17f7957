package lorriren.util.schema.action;

import c.h_2;
import c.p;

import lorriren.app.SyncTrigger;
import lorriren.model.ex.api.data.NStream;

class StreamJoinCallback implements h_2 {
    final StreamJoinAction action;
    final String joinToken;

    StreamJoinCallback(StreamJoinAction action, String joinToken) {
        this.action = action;
        this.joinToken = joinToken;
    }

    public void subscribe(p<? super Long> subscriber) {
        NStream stream = this.action.api.joinStreamByToken(this.joinToken).data;
        this.action.syncSpirit.onUserTrigger(SyncTrigger.USER_JOIN_STREAM);
        subscriber.a(Long.valueOf(stream.id));
        subscriber.f_();
    }

    @Override
    public void call(Object t) {
        subscribe((p) t);
    }
}
