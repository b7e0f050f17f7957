/*
 * Backs a local directory screen for one dirId: loading calls go to ApiRequests with a
 * MediaStoreReader built on the activity, moveMediaToLib runs a LibMoveTask, and export passes
 * through to the shared-session bean. It also stores and retrieves the in-edit MediaGroup in the
 * shared object store, under the same key AlbumPresenter reads. libDao and dirLoader are
 * package-private so LibMoveTask can reach them.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.app.ObjectStore;
import lorriren.app.StreamMediaAdder;
import lorriren.model.MediaRepository;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.contact.MediaStoreReader;
import lorriren.ui.select.ActionResult;
import lorriren.ui.select.MediaGroup;

import java.util.List;

public final class LocalDirPresenter {
    private final String dirId;
    final MediaRepository libDao;
    final MediaStoreReader dirLoader;
    private final StreamMediaAdder sessionKit;

    private final ObjectStore shareBucket;

    public LocalDirPresenter(Activity activity, String dirId) {
        this.dirId = dirId;

        this.dirLoader = new MediaStoreReader(activity);
        this.sessionKit = (StreamMediaAdder) App.getInstance().getBean("session_async_kit");

        this.shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");
        this.libDao = (MediaRepository) App.getInstance().getBean("lib_dao");
    }

    public rx.Observable<List<Media>> loadMedia() {
        return ApiRequests.loadAlbumMedia(dirLoader, dirId);
    }

    public MediaGroup getLocalDirInEdit() {
        MediaGroup group = (MediaGroup) shareBucket.take("share.media.locadir.inedit");
        // The stored group is returned only when its title matches this dirId, so a group saved
        // for another directory reads as null.
        if (group == null || !TextUtils.equals(group.title, dirId)) {
            return null;
        } else {
            return group;
        }
    }

    public String getDirId() {
        return dirId;
    }

    public void setLocalDirInEdit(MediaGroup mediaGroup) {
        // Pairs with getLocalDirInEdit; the group's title must equal dirId for it to be returned
        // later.
        shareBucket.put("share.media.locadir.inedit", mediaGroup);
    }

    public rx.Observable<List<Media>> loadMediaByUri(Uri uri) {
        return ApiRequests.loadMediaByUri(dirLoader, uri);
    }

    public rx.Observable<Integer> moveMediaToLib(List<LocalMedia> list) {
        // The task runs on the io scheduler and its per-item counts arrive on the Android main
        // thread.
        return rx.Observable.create(new LibMoveTask(this, list)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public rx.Observable<Object> exportMediaToLib(Activity context, ActionResult actionResult, List<? extends Media> list) {
        return this.sessionKit.shareItems(context, actionResult, list);
    }
}
