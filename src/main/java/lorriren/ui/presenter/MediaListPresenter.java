/*
 * Presenter for a media list screen. loadSelection builds the selected media from shared storage
 * and caches it in selection. loadUsers then resolves the users for those items, so it looks up
 * selection users only after loadSelection has emitted. Stream and social calls go to
 * MediaActions2 with the shared api, stream store and settings. showMediaStatus reports where a
 * media's file is, or starts its download.
 */
package lorriren.ui.presenter;

import android.app.Activity;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.action.MediaActions2;
import lorriren.download.MediaDownloader;
import lorriren.app.NetworkKit;
import lorriren.app.ObjectStore;
import lorriren.model.MediaStore2;
import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.LongRange;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.data.MediaMeta;
import lorriren.model.data.User;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.select.BatchRequest;
import lorriren.ui.select.SelectionSnapshot;
import lorriren.ui.section.SectionList;
import lorriren.util.AppNavigator;
import lorriren.util.rx.dialog.RxDialogs;

import solid.e.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaListPresenter {

	/**
	 * Log tag, also used by UserListOnSubscribe when loading users fails.
	 */
	static final String TAG = MediaListPresenter.class.getSimpleName();

	private final Activity activity;

    final MediaStore2 userDao;
    final LorrirenApi api;
    private final UserSettings appState;
    private final StreamManager streamDao;
    private final ObjectStore shareBucket;

    /**
     * Public subject for refresh signals. Nothing in this class emits on it.
     */
    public rx.subjects.PublishSubject<Void> refreshSubject = rx.subjects.PublishSubject.create();
    List<Media> mediaItems = new ArrayList<>();
    /**
     * Filled by UserListOnSubscribe. It is replaced on each loadUsers call and then extended with
     * the users resolved for the selection.
     */
    List<User> users = new ArrayList<>();

    /**
     * Cache of the selection built by SelectedMediasOnSubscribe. It stays null until the first
     * loadSelection runs.
     */
    SectionList<MediaItem> selection;

    public MediaListPresenter(Activity activity) {
		this.activity = activity;

        api = (LorrirenApi) App.getInstance().getBean("api");
        appState = (UserSettings) App.getInstance().getBean("app_state");
		streamDao = (StreamManager) App.getInstance().getBean("stream_dao");
		shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");
		userDao = (MediaStore2) App.getInstance().getBean("user_dao");
    }

    public long getSyncTime() {
        return appState.getUid();
    }

    public SelectionSnapshot getSelectionOptions() {
        return null;
    }

	/**
	 * Emits the cached selection when there is one; otherwise builds it from share storage.
	 */
	public rx.Observable<SectionList<MediaItem>> loadSelection() {
		return rx.Observable.create(new SelectedMediasOnSubscribe(this));
	}

    public rx.Observable<List<User>> loadUsers() {
        return rx.Observable.create(new UserListOnSubscribe(this));
    }

	/**
	 * Delegates to MediaActions2.loadSocialPage with the stream store. No scheduler is applied
	 * here.
	 */
	public rx.Observable<BatchRequest> loadStream(long streamId, long p) {
		return MediaActions2.loadSocialPage(streamDao, streamId, p);
	}

	public rx.Observable<BatchRequest> loadStreamMedias(long mediaId, long p) {
		return MediaActions2.loadMediaSocial(api, streamDao, appState, mediaId, p);
	}

    /**
     * Stores the options in the shared object store under the key share.edit_stream.
     */
    public void saveEditState(SelectionSnapshot options) {
        shareBucket.put("share.edit_stream", options);
    }

    public void openStream(long streamId) {
        AppNavigator.openProfile(activity, streamId);
    }

    /**
     * Forwards to MediaActions2.addComment, passing name as the text argument along with the api,
     * stream store and settings.
     */
    public rx.Observable<MediaMeta> updateStreamName(long streamId, long mediaId, String name) {
        return MediaActions2.addComment(api, streamDao, appState, streamId, mediaId, name);
    }

    /**
     * Forwards to MediaActions2.replyComment with the reply target's name and id.
     */
    public rx.Observable<MediaMeta> updateStreamInfo(long streamId, long mediaId, String info, String targetName, long targetId) {
        return MediaActions2.replyComment(api, streamDao, appState, streamId, mediaId, info, targetName, targetId);
    }

	/**
	 * Forwards to MediaActions2.setLike with visibility as the flag.
	 */
	public rx.Observable<LongRange> updateStreamVisibility(long streamId, long mediaId, boolean visibility) {
		return MediaActions2.setLike(api, streamDao, appState, streamId, mediaId, visibility);
	}

    public void showMediaStatus(Media media) {
        // The source type picks the action. 1 and 4 show a fixed prefix plus the local file's
        // absolute path, 3 shows fixed text, 2 tries a download, and any other value does nothing.
        int state = PhotoCache.getSourceType(media);
        if (state == 1) {
            ToastUtils.showToast(activity, "原图位置：" + PhotoCache.getLocalFile(media).getAbsolutePath());
        } else if (state == 4) {
            ToastUtils.showToast(activity, "本地未同步图片：" + PhotoCache.getLocalFile(media).getAbsolutePath());
        } else if (state == 3) {
            ToastUtils.showToast(activity, "原图还未上传");
        } else if (state == 2) {
            final MediaDownloader downloader = MediaDownloader.getInstance();
            NetworkKit networkSpirit = (NetworkKit) App.getInstance().getBean("network_spirit");
            // On wifi the single media is queued at once. On another connection the traffic
            // warning must be confirmed first. Offline, the network toast is shown.
            if (networkSpirit.isConnected()) {
                if (networkSpirit.isWifiConnected()) {
                    downloader.enqueue(Collections.singletonList(media));
                } else {
                    RxDialogs.trafficWarning(activity)
                            .subscribe(new SingleDownloadAction(this, downloader, media));
                }
            } else {
                ToastUtils.showToast(this.activity, R.string.network_bad_info);
            }
        }
    }
}
