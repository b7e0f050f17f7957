/*
 * Drives the media picker that shares media into a stream: it loads recent mosaic sections with
 * empty ones removed, loads users and albums in parallel, opens the preview, and creates a stream
 * from a link key. The stream id set by loadStream is shared state read by shareMedia,
 * addMediaToStream and the close methods, so loadStream should finish first; before that the id is
 * 0. Services are looked up by name from App in the constructor.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.util.Pair;

import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.action.MediaActions;
import lorriren.activity.PickPreviewActivity;
import lorriren.app.BooleanStateSpirit;
import lorriren.app.ObjectStore;
import lorriren.app.StreamMediaAdder;
import lorriren.model.MediaRepository;
import lorriren.model.MediaStore2;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.select.StreamHolder;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.AppNavigator;

import java.util.List;
import java.util.Set;

public final class MediaPickPresenter {
    private final MediaRepository libDao;
    final StreamManager streamDao;
    private final BooleanStateSpirit traceKit;
    private final ObjectStore shareBucket;
    final LorrirenApi api;
    private final StreamMediaAdder sessionAsyncKit;
    private final MediaStore2 userDao;
    private final SessionState sessionState;

    private final Activity activity;

    /**
     * Package-private so LoadStreamAction can write it; 0 means no stream has been created yet.
     */
    long streamId;

    public MediaPickPresenter(Activity activity) {
        this.activity = activity;
        libDao = (MediaRepository) App.getInstance().getBean("lib_dao");
        streamDao = (StreamManager) App.getInstance().getBean("stream_dao");
        traceKit = (BooleanStateSpirit) App.getInstance().getBean("trace_kit");
        shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");
        api = (LorrirenApi) App.getInstance().getBean("api");
        sessionAsyncKit = (StreamMediaAdder) App.getInstance().getBean("session_async_kit");
        userDao = (MediaStore2) App.getInstance().getBean("user_dao");
        sessionState = (SessionState) App.getInstance().getBean("session_state");
    }

    public Set<MediaKey> getSelectedMedia() {
        // Reads the selection stored under the same key that startPreview writes.
        return (Set) shareBucket.take("share.media_selection");
    }

    public rx.Observable<List<MosaicSection>> loadMosaicSections() {
        return MediaActions.loadRecentMosaic(libDao)
                .filter(new EmptySectionFilter(this));
    }

    public rx.Observable<Pair<List<User>, List<SecretDigit>>> loadUserAndAlbums() {
        // Each source subscribes on its own io thread, so both requests run at once; zip pairs
        // their first items through PairZipFunc and delivers on the main thread.
        return rx.Observable.zip(
                ApiRequests.fetchAlbums(userDao).subscribeOn(rx.schedulers.Schedulers.io()),
                ApiRequests.fetchContacts(sessionState).subscribeOn(rx.schedulers.Schedulers.io()),
                new PairZipFunc(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void startPreview(Set<MediaKey> selection, Media currentMedia) {
        // The selection travels through shareBucket rather than the Intent; only the current
        // media's key string goes into the extras.
        shareBucket.put("share.media_selection", selection);

        Intent intent = new Intent(activity, PickPreviewActivity.class);
        intent.putExtra("media_key", currentMedia.getKey().toString());
        activity.startActivity(intent);
    }

    public rx.Observable<StreamHolder> loadStream(String linkKey) {
        // No scheduler is set here, so the network call runs on the thread that subscribes.
        return rx.Observable.create(new LoadStreamAction(this, linkKey));
    }

    public void closeWithStream() {
        // With streamId 0 no stream is opened and the activity just finishes; closeWithStream and
        // close behave the same.
        if (streamId != 0) {
            AppNavigator.openStream(activity, streamId);
        }
        activity.finish();
    }

    public void close() {
        if (streamId != 0) {
            AppNavigator.openStream(activity, streamId);
        }
        activity.finish();
    }

    public rx.Observable<Object> shareMedia(Activity activity, List<MediaKey> selection) {
        // Uses the current streamId, so it is 0 if loadStream has not completed.
        return sessionAsyncKit.addMediaToStream(activity, streamId, selection);
    }

    public rx.Observable<User> addMediaToStream(List<User> users, List<SecretDigit> albums) {
        return rx.Observable.create(new AddMediaToStreamAction(this, users, albums))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public void setSessionFlag(boolean z) {
        sessionState.setLoadContact(z);
    }
}
