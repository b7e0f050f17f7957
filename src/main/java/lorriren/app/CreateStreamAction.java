/*
 * Creates a stream on the server from ActionResult parameters, signals the tracker, records
 * memberIds under the new stream's id in streamModel, and emits the stream followed by
 * onCompleted.
 */
package lorriren.app;

import rx.Observable.OnSubscribe;

import rx.Subscriber;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;
import lorriren.model.ex.api.StreamCreateBody;
import lorriren.model.ex.api.data.NStream;
import lorriren.model.ex.api.data.NStreamResponse;
import lorriren.ui.select.ActionResult;

import java.util.ArrayList;
import java.util.List;

class CreateStreamAction implements OnSubscribe {
    final StreamMediaAdder manager;
    final List<CloudMedia> mediaItems;
    final ActionResult streamParams;
    final List<Long> memberIds;

    CreateStreamAction(StreamMediaAdder manager, List<CloudMedia> mediaItems, ActionResult streamParams, List<Long> memberIds) {
        this.manager = manager;
        this.mediaItems = mediaItems;
        this.streamParams = streamParams;
        this.memberIds = memberIds;
    }

    @Override
    public void call(Object o) {
        createStream((Subscriber) o);
    }

    public void createStream(Subscriber<? super NStream> subscriber) {
        List<Long> mediaIds = new ArrayList<>();
        for (CloudMedia item : mediaItems) {
            mediaIds.add(item.id);
        }
        List<Long> inviteIds = new ArrayList<>();
        for (User user : streamParams.items) {
            inviteIds.add(user.id);
        }
        List<SecretDigit> secretDigits = new ArrayList<>();
        for (SecretDigit digit : streamParams.albums) {
            // Each SecretDigit is rebuilt from its label and secret instead of reusing the
            // instance from streamParams.
            secretDigits.add(new SecretDigit(digit.label, digit.secret));
        }
        NStream stream;
        // With no media only the title text is sent; invitees and secret digits reach the server
        // only through the body built in the other branch.
        if (mediaIds.size() == 0) {
            stream = manager.streamApi.createStream(streamParams.text).data;
        } else {
            // The final 0 sits where ForwardMediaToNewStreamAction passes its target stream id.
            StreamCreateBody body = new StreamCreateBody(streamParams.text, mediaIds, inviteIds, secretDigits, 0);
            NStreamResponse response = manager.streamApi.addMediaToStreams(body);
            stream = response.data;
        }
        manager.tracker.onStreamChange(SyncTrigger.USER_CREATE_STREAM);
        // Reads stream.id after the server call, so stream must be non-null here.
        manager.streamModel.addStreamMediaIds(stream.id, memberIds);
        subscriber.onNext(stream);
        subscriber.onCompleted();
    }
}
