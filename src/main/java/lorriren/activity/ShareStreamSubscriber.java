/*
 * Finishes a share started by ShareMediaSubscriber, branching on the target's type. For type 1
 * each emitted value is cast to NStream, stored through the stream_dao bean, reported to the
 * sync_spirit bean when present, and opened. For type 2 the existing target stream is opened on
 * completion. Completion always dismisses the name dialog and finishes the activity.
 */
package lorriren.activity;

import lorriren.App;
import lorriren.app.StreamSpirit;
import lorriren.app.SyncTrigger;
import lorriren.model.StreamManager;
import lorriren.model.data.Stream;
import lorriren.model.ex.api.data.NStream;
import lorriren.util.AppNavigator;
import lorriren.util.SchemaUris;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;

class ShareStreamSubscriber extends IgnoreErrorSubscriber<Object> {
    final ShareMediaSubscriber outer;

    ShareStreamSubscriber(ShareMediaSubscriber subscriber) {
        outer = subscriber;
    }

    @Override
    public void onCompleted() {
        if (outer.target.type == 2) {
            AppNavigator.openSchemaUri(outer.activity, SchemaUris.streamUri(outer.target.targetId));
        }
        outer.dialog.dismiss();
        outer.activity.finish();
    }

    @Override
    public void onNext(Object user) {
        if (outer.target.type == 1) {
            NStream stream = (NStream) user;
            // The new stream is kept locally, so its own id opens it.
            Stream created = stream.toStream();
            ((StreamManager) App.getInstance().getBean("stream_dao")).insertStream(created);
            StreamSpirit streamSpirit = (StreamSpirit) App.getInstance().getBean("sync_spirit");
            // The sync bean may be absent, so the trigger is skipped rather than failing.
            if (streamSpirit != null) {
                streamSpirit.onUserTrigger(SyncTrigger.USER_CREATE_STREAM);
            }
            AppNavigator.openSchemaUri(outer.activity, SchemaUris.streamUri(created.id));
        }
        super.onNext(user);
    }
}
