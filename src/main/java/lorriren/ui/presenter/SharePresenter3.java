/*
 * Backs the shared-stream screen for one streamId. Media come either from the list handed over in
 * the shared object store at construction or, when none was there, from a stream page load that
 * PhotoListCallback caches back into medias; UserLoader then uses medias and the user store to
 * build users. Comment, reply, like and save actions pass the API, stream store and settings beans
 * with streamId to MediaActions2, and saveToLibrary is also given refreshSubject.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.content.Context;

import lorriren.App;
import lorriren.action.MediaActions2;
import lorriren.app.ObjectStore;
import lorriren.app.StreamMediaAdder;
import lorriren.model.MediaRepository;
import lorriren.model.MediaStore2;
import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.model.data.LongRange;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.data.MediaKey;
import lorriren.model.data.MediaMeta;
import lorriren.model.data.User;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.select.ActionResult;
import lorriren.ui.select.BatchRequest;
import lorriren.ui.select.SelectionSnapshot;
import lorriren.util.AppNavigator;

import java.util.ArrayList;
import java.util.List;

public class SharePresenter3 {

    /**
     * Used as the log tag by UserLoader.
     */
    static final String TAG = SharePresenter3.class.getSimpleName();
    public rx.subjects.PublishSubject<Void> refreshSubject = rx.subjects.PublishSubject.create();

    final LorrirenApi apiService;
    final MediaStore2 userDao;
    /**
     * Empty until a UserLoader subscription replaces it with the stored users plus any fetched for
     * medias.
     */
    List<User> users = new ArrayList<>();
    /**
     * Holds whatever the object store returned for share.media_list, possibly null, until
     * PhotoListCallback fills it after a load.
     */
    List<Media> medias;
    private final MediaRepository libDao;
    private final Activity activity;
    private final StreamMediaAdder sessionKit;
    private final Context context;
    private final long streamId;
    private final UserSettings appState;
    private final StreamManager streamDao;
    private final ObjectStore shareBucket;

    public SharePresenter3(Activity context, long streamId) {
        // The same activity serves as the context for saveToLibrary and as the activity for
        // navigation and sharing.
        this.context = context;
        this.activity = context;
        this.streamId = streamId;
        this.apiService = (LorrirenApi) App.getInstance().getBean("api");
        this.appState = (UserSettings) App.getInstance().getBean("app_state");
        this.streamDao = (StreamManager) App.getInstance().getBean("stream_dao");
        this.sessionKit = (StreamMediaAdder) App.getInstance().getBean("session_async_kit");
        shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");
        userDao = (MediaStore2) App.getInstance().getBean("user_dao");
        libDao = (MediaRepository) App.getInstance().getBean("lib_dao");

        medias = (List) shareBucket.take("share.media_list");
    }

    public SelectionSnapshot getEditStream() {
        SelectionSnapshot snapshot = (SelectionSnapshot) shareBucket.take("share.edit_stream");
        // A stored snapshot counts only when its timestamp equals this streamId; otherwise null is
        // returned.
        if (snapshot == null || snapshot.timestamp != streamId) {
            return null;
        } else {
            return snapshot;
        }
    }

    public void setEditStream(SelectionSnapshot selectionSnapshot) {
        shareBucket.put("share.edit_stream", selectionSnapshot);
    }

    public long getUserId() {
        return appState.getUid();
    }

    public rx.Observable<List<MediaItem>> getPhotos() {
        if (medias != null) {
            // Keeps only the MediaItem entries, so a cached list of two MediaItems and one other
            // Media emits two items, synchronously through just.
            List<MediaItem> items = new ArrayList<>(medias.size());
            for (Media media : medias) {
                if (media instanceof MediaItem) {
                    items.add((MediaItem) media);
                }
            }
            return rx.Observable.just(items);
        } else {
            // Not cached yet: load the stream page and store the result through PhotoListCallback
            // before it reaches the subscriber.
            return MediaActions2.loadMediaPage(streamDao, streamId)
                    .doOnNext(new PhotoListCallback(this));
        }
    }

    public rx.Observable<List<User>> getUsers() {
        // Runs on whichever thread subscribes, including any server lookups UserLoader makes.
        return rx.Observable.create(new UserLoader(this));
    }

    public rx.Observable<Integer> removeMedia(List<MediaItem> medias) {
        return sessionKit.addMediaToStreamAsync(streamId, medias);
    }

    public rx.Observable<Object> shareWithActivity(ActionResult actionResult, List<MediaItem> list) {
        return sessionKit.shareToStream(activity, actionResult, streamId, list);
    }

    public rx.Observable<BatchRequest> getStreamMedia(long fromTimeStamp) {
        return MediaActions2.loadSocialPage(streamDao, streamId, fromTimeStamp);
    }

    public rx.Observable<BatchRequest> getMediaDetail(long fromTimeStamp) {
        return MediaActions2.loadMediaSocial(apiService, streamDao, appState, streamId, fromTimeStamp);
    }

    public rx.Observable<MediaMeta> getStreamItem(long key, String comment) {
        return MediaActions2.addComment(apiService, streamDao, appState, streamId, key, comment);
    }

    public rx.Observable<MediaMeta> createStreamItem(long namePersonId, String comment, String type, long commentId) {
        return MediaActions2.replyComment(apiService, streamDao, appState, streamId, namePersonId, comment, type, commentId);
    }

    /**
     * Sets or clears the like for namePersonId according to isLike, passing the same beans and
     * streamId as the comment calls.
     */
    public rx.Observable<LongRange> getLibItem(long namePersonId, boolean isLike) {
        return MediaActions2.setLike(apiService, streamDao, appState, streamId, namePersonId, isLike);
    }

    public void openAlbum(long userId) {
        AppNavigator.openProfile(activity, userId);
    }

    public void savePhotos(List<MediaItem> holders) {
        MediaActions2.saveToLibrary(context, apiService, streamId, holders, refreshSubject);
    }

    public void openPhoto(MediaItem item) {
        MediaActions2.showMediaStatus(activity, item);
    }

    public void openPerson(MediaKey obj) {
        MediaActions2.editMedia(activity, libDao, streamDao, obj);
    }
}
