package lorriren.action;

import c.h_2;

import lorriren.app.StreamSpirit;
import lorriren.app.SyncTrigger;
import lorriren.model.StreamManager;
import lorriren.model.ex.api.LorrirenApi;

final class RenameStreamAction implements h_2 {
    final LorrirenApi api;
    final long streamId;
    final String name;
    final StreamManager streamModel;
    final StreamSpirit tracker;

    RenameStreamAction(LorrirenApi api, long streamId, String name,
                       StreamManager streamModel, StreamSpirit tracker) {
        this.api = api;
        this.streamId = streamId;
        this.name = name;
        this.streamModel = streamModel;
        this.tracker = tracker;
    }

    @Override
    public void call(Object o) {
        call((c.p) o);
    }

    public void call(c.p<? super Void> subscriber) {
        // The server is renamed first. If updateStreamName throws, the local name and the sync
        // trigger are left untouched.
        api.updateStreamName(streamId, name);
        streamModel.renameStream(streamId, name);
        tracker.onUserTrigger(SyncTrigger.USER_MODIFY_STREAM_NAME);
        // The Void type carries no result, so null is passed.
        subscriber.a((Void) null);
        subscriber.f_();
    }
}
