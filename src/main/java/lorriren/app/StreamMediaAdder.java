package lorriren.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import lorriren.model.MediaRepository;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.data.MediaKey;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NStreamAddMediaResponse;
import lorriren.ui.select.ActionResult;
import lorriren.util.rx.dialog.RxDialogs;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import solid.e.CollectionUtils;

/**
 * Session bean "session_async_kit". Creates streams from media, adds media to streams, forwards
 * stream media and removes it. Cloud media go to the server at once; local media that are not
 * uploaded yet are linked to the stream and added by the upload worker once their upload is done.
 * Type 1 results create a new stream and emit its NStream; type 2 results add to targetId and
 * emit the SelectionCounts.
 */
public final class StreamMediaAdder extends BaseBean {

    private static final int BATCH_SIZE = 100;

    final MediaRepository mediaStore;
    final LorrirenApi streamApi;
    final StreamManager streamModel;
    final StreamSpirit tracker;
    /**
     * The session's uid; stream media whose dateAdded holds another uid are not the user's own.
     */
    final long streamId;
    private final NetworkKit networkKit;
    private final SessionState sessionState;

    public StreamMediaAdder(Context context, long uid, LorrirenApi api, MediaRepository mediaRepository,
                            StreamManager streamManager, NetworkKit networkKit, SessionState sessionState,
                            StreamSpirit streamSpirit) {
        this.streamId = uid;
        this.streamApi = api;
        this.mediaStore = mediaRepository;
        this.streamModel = streamManager;
        this.networkKit = networkKit;
        this.sessionState = sessionState;
        this.tracker = streamSpirit;
    }

    // region public

    public Observable<Object> shareItems(Activity activity, ActionResult actionResult, List items) {
        return Observable.create(new ShowStreamPickerAction(this, activity, items, actionResult))
                .subscribeOn(Schedulers.io());
    }

    public Observable<Object> shareMedia(final Activity activity, final ActionResult actionResult,
                                         final List<MediaKey> keys) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                addItemsToStream(subscriber, activity, resolveMedia(keys), actionResult);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<Object> addMediaToStream(Activity activity, long streamId, List<MediaKey> keys) {
        return Observable.create(new ResolveStreamItemsAction(this, keys, activity, streamId))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Removes the user's own media from the stream; emits how many were removed.
     */
    public Observable<Integer> addMediaToStreamAsync(long streamId, List<MediaItem> mediaItems) {
        return Observable.create(new RemoveMediaFromStreamAction(this, mediaItems, streamId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards media of the stream sourceStreamId to a new stream (type 1) or to targetId (type 2).
     */
    public Observable<Object> shareToStream(Activity activity, ActionResult actionResult, long sourceStreamId,
                                            List<MediaItem> items) {
        return Observable.create(new ShowStreamDialogAction(this, activity, items, actionResult, sourceStreamId));
    }

    // endregion

    // region actions

    void addItemsToStream(Subscriber<? super Object> subscriber, Activity activity, List mediaItems,
                          ActionResult streamParams) {
        List<CloudMedia> cloudMedia = new ArrayList<>();
        List<LocalMedia> localMedia = new ArrayList<>();
        splitMedia(mediaItems, cloudMedia, localMedia);
        List<Long> localIds = new ArrayList<>(localMedia.size());
        for (LocalMedia media : localMedia) {
            localIds.add(media.localId);
        }
        if (streamParams.type == 2) {
            Observable.create(new AddMediaToStreamAction(this, streamParams.targetId, localIds, cloudMedia))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ValueDelivery(subscriber), new ErrorDelivery(subscriber),
                            new AfterRemoveAltAction(this, subscriber, activity, localMedia));
        } else {
            Observable.create(new CreateStreamAction(this, cloudMedia, streamParams, localIds))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new StreamResultDelivery(this, subscriber), new ErrorDelivery(subscriber),
                            new AfterRemoveAction(this, subscriber, activity, localMedia));
        }
    }

    void processStreamItems(Subscriber<? super Object> subscriber, Activity activity, List mediaItems,
                            long streamId) {
        List<CloudMedia> cloudMedia = new ArrayList<>();
        List<LocalMedia> localMedia = new ArrayList<>();
        splitMedia(mediaItems, cloudMedia, localMedia);
        List<Long> localIds = new ArrayList<>(localMedia.size());
        for (LocalMedia media : localMedia) {
            localIds.add(media.localId);
        }
        Observable.create(new AddMediaToStreamAction(this, streamId, localIds, cloudMedia))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ValueDelivery(subscriber), new ErrorDelivery(subscriber),
                        new AfterRemoveOtherAction(this, subscriber, activity, localMedia));
    }

    void addItemsWithProgress(final Subscriber<? super Object> subscriber, Activity activity, List mediaItems,
                              ActionResult streamParams, long sourceStreamId) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.show();
        Observable<?> forward;
        Action1 delivery;
        if (streamParams.type == 2) {
            forward = Observable.create(new ForwardMediaToStreamAction(this, mediaItems, streamParams.targetId,
                    sourceStreamId));
            delivery = new ValueDelivery(subscriber);
        } else {
            forward = Observable.create(new ForwardMediaToNewStreamAction(this, mediaItems, streamParams,
                    sourceStreamId));
            delivery = new StreamResultDelivery(this, subscriber);
        }
        forward.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        dialog.dismiss();
                    }
                })
                .subscribe(delivery, new ErrorDelivery(subscriber), new Action0() {
                    @Override
                    public void call() {
                        subscriber.onCompleted();
                    }
                });
    }

    /**
     * Local media that wait for their upload: on Wi-Fi, or with mobile sync on, they are queued
     * for upload at once; otherwise the user is asked first.
     */
    void goToDestStream(Activity activity, List mediaItems) {
        if (mediaItems == null || mediaItems.isEmpty()) {
            return;
        }
        ConfirmAddMediaAction confirm = new ConfirmAddMediaAction(this, mediaItems);
        if (networkKit.isWifiConnected() || sessionState.isSyncInMobileEnabled()) {
            confirm.call(Boolean.TRUE);
        } else {
            RxDialogs.mobileUpload(activity).subscribe(confirm);
        }
    }

    // endregion

    // region remote

    List<NStreamAddMediaResponse> addMediaToStream(long streamId, long sourceStreamId, List<Long> mediaIds) {
        List<NStreamAddMediaResponse> responses = new ArrayList<>();
        for (List<Long> batch : CollectionUtils.partition(mediaIds, BATCH_SIZE)) {
            if (sourceStreamId > 0) {
                responses.add(streamApi.addMediaFromStream(streamId, sourceStreamId, batch));
            } else {
                responses.add(streamApi.addMediaToStream(streamId, batch));
            }
        }
        return responses;
    }

    void removeMediaFromStream(long streamId, List<Long> mediaIds) {
        for (List<Long> batch : CollectionUtils.partition(mediaIds, BATCH_SIZE)) {
            streamApi.deleteStreamMedia(streamId, batch);
        }
    }

    // endregion

    /**
     * Cloud media stay as they are; a local media whose md5 is already in the cloud library goes
     * as that cloud media, any other local media waits for its upload.
     */
    private void splitMedia(List mediaItems, List<CloudMedia> cloudMedia, List<LocalMedia> localMedia) {
        for (Object item : mediaItems) {
            if (item instanceof CloudMedia) {
                cloudMedia.add((CloudMedia) item);
            } else if (item instanceof LocalMedia) {
                LocalMedia local = (LocalMedia) item;
                CloudMedia cloud = local.md5 != null ? mediaStore.getCloudMediaByKey(local.md5) : null;
                if (cloud != null) {
                    cloudMedia.add(cloud);
                } else {
                    localMedia.add(local);
                }
            }
        }
    }

    private List<Media> resolveMedia(List<MediaKey> keys) {
        List<Media> media = new ArrayList<>(keys.size());
        for (MediaKey key : keys) {
            Media item = null;
            if (key.getType() == 2) {
                item = mediaStore.getCloudMediaById(key.getMediaId());
            } else if (key.getType() == 1) {
                item = mediaStore.getLocalMediaById(key.getLocalId());
            }
            if (item != null) {
                media.add(item);
            }
        }
        return media;
    }

    private static final class ValueDelivery implements Action1<Object> {
        private final Subscriber<? super Object> subscriber;

        ValueDelivery(Subscriber<? super Object> subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void call(Object value) {
            subscriber.onNext(value);
        }
    }

    private static final class ErrorDelivery implements Action1<Throwable> {
        private final Subscriber<?> subscriber;

        ErrorDelivery(Subscriber<?> subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void call(Throwable e) {
            subscriber.onError(e);
        }
    }
}
