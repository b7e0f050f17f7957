/*
 * Forwards media to a stream described by ActionResult parameters in one server request, then
 * signals the tracker and emits the server's stream data followed by onCompleted.
 */
package lorriren.app;

import rx.Observable.OnSubscribe;

import rx.Subscriber;

import lorriren.model.data.MediaItem;
import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;
import lorriren.model.ex.api.StreamCreateBody;
import lorriren.model.ex.api.data.NStream;
import lorriren.model.ex.api.data.NStreamResponse;
import lorriren.ui.select.ActionResult;

import java.util.ArrayList;
import java.util.List;

class ForwardMediaToNewStreamAction implements OnSubscribe {
    final StreamMediaAdder manager;
    final List<MediaItem> mediaItems;
    final ActionResult streamParams;
    final long targetStreamId;

    ForwardMediaToNewStreamAction(StreamMediaAdder manager, List<MediaItem> mediaItems, ActionResult streamParams, long targetStreamId) {
        this.manager = manager;
        this.mediaItems = mediaItems;
        this.streamParams = streamParams;
        this.targetStreamId = targetStreamId;
    }

    @Override
    public void call(Object o) {
        sendForwardRequest((Subscriber) o);
    }

    public void sendForwardRequest(Subscriber<? super NStream> subscriber) {
        List<Long> mediaIds = new ArrayList<>(mediaItems.size());
        for (MediaItem item : mediaItems) {
            // Each item's sourceId is the media id sent to the server.
            mediaIds.add(item.sourceId);
        }
        List<Long> inviteIds = new ArrayList<>();
        for (User user : streamParams.items) {
            inviteIds.add(user.id);
        }
        // Presized to the album count; each SecretDigit is copied into a new instance.
        List<SecretDigit> secretDigits = new ArrayList<>(streamParams.albums.size());
        for (SecretDigit digit : streamParams.albums) {
            secretDigits.add(new SecretDigit(digit.label, digit.secret));
        }
        // Same body shape as in CreateStreamAction, but the last argument carries targetStreamId
        // instead of 0.
        StreamCreateBody body = new StreamCreateBody(streamParams.text, mediaIds, inviteIds, secretDigits, targetStreamId);
        NStreamResponse response = manager.streamApi.addMediaToStreams(body);
        manager.tracker.onStreamChange(SyncTrigger.USER_FORWARD_MEDIA_TO_STREAM);
        // Unlike CreateStreamAction, nothing is written to streamModel; response.data is passed on
        // as it is.
        subscriber.onNext(response.data);
        subscriber.onCompleted();
    }
}
