/*
 * Backs an album screen for one folder id: each method either delegates to a shared helper fetched
 * by name from the App bean registry or wraps one of the package's OnSubscribe tasks in an
 * Observable. The package-private fields exist so AlbumLoader, AlbumSaveTask and MediaMoveTask can
 * reach the DAOs and the loader, and AlbumLoader writes the loaded folder back into album. Only
 * moveMedia picks its own threads, subscribing on the io scheduler and delivering on the Android
 * main thread; the other Observables run wherever the caller subscribes them.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.app.ObjectStore;
import lorriren.app.PathInfoKit;
import lorriren.app.StreamMediaAdder;
import lorriren.app.StreamSpirit;
import lorriren.model.LabelStore;
import lorriren.model.MediaRepository;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaFolder;
import lorriren.model.data.MediaKey;
import lorriren.model.contact.MediaStoreReader;
import lorriren.ui.select.ActionResult;
import lorriren.ui.select.MediaGroup;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.AppNavigator;

import java.util.List;
import java.util.Set;

public final class AlbumPresenter {
    /**
     * Stays null until an AlbumLoader subscription has run, and is overwritten on each one.
     */
    public MediaFolder album = null;
    final String dirId;
    final MediaRepository libDao;
    final LabelStore dirDao;
    final StreamSpirit syncSpirit;
    final MediaStoreReader mediaLoader;
    private final Activity activity;
    private final PathInfoKit mediaPath;
    private final StreamMediaAdder sessionKit;
    private final ObjectStore shareBucket;

    public AlbumPresenter(Activity activity, String dirId) {
        this.activity = activity;
        this.dirId = dirId;

        this.mediaLoader = new MediaStoreReader(activity);
        // Each bean is looked up by string key and cast, so a key bound to another type fails here
        // with ClassCastException.
        this.mediaPath = (PathInfoKit) App.getInstance().getBean("media_path_spirit");

        this.sessionKit = (StreamMediaAdder) App.getInstance().getBean("session_async_kit");
        this.dirDao = (LabelStore) App.getInstance().getBean("dir_dao");
        this.syncSpirit = (StreamSpirit) App.getInstance().getBean("sync_spirit");
        this.shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");
        this.libDao = (MediaRepository) App.getInstance().getBean("lib_dao");
    }

    public rx.Observable<List<MosaicSection>> loadMediaItems() {
        return ApiRequests.loadMosaics(mediaLoader, dirId);
    }

    public rx.Observable<MediaFolder> loadAlbum() {
        return rx.Observable.create(new AlbumLoader(this));
    }

    public rx.Observable<Void> saveAlbum(MediaFolder album) {
        return rx.Observable.create(new AlbumSaveTask(this, album));
    }

    public String getDirPath() {
        return mediaPath.getRootPath(dirId);
    }

    public void shareMedia(List<Media> medias, boolean shareAll, Set<MediaKey> selection, MediaKey selectedKey) {
        AppNavigator.openDirPreview(activity, shareBucket, dirId, medias, shareAll, selection, selectedKey);
    }

    public MediaGroup getLocalDirInEdit() {
        // The in-edit group sits under the same key LocalDirPresenter writes; it is handed back
        // only when its title equals this dirId, with TextUtils.equals treating two nulls as
        // equal.
        MediaGroup group = (MediaGroup) shareBucket.take("share.media.locadir.inedit");
        if (group == null || !TextUtils.equals(group.title, dirId)) {
            return null;
        } else {
            return group;
        }
    }

    public rx.Observable<Integer> moveMedia(List<LocalMedia> list) {
        return rx.Observable.create(new MediaMoveTask(this, list)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public rx.Observable<Object> exportMedia(Activity context, ActionResult actionResult, List<? extends Media> list) {
        return this.sessionKit.shareItems(context, actionResult, list);
    }
}
