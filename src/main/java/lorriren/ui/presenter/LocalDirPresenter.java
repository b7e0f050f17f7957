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

/**
 * Presenter for one local folder's media, its edit state, and moving its media.
 */
public final class LocalDirPresenter {
    private final String dirId;
    final MediaRepository libDao;
    final MediaStoreReader dirLoader;
    private final StreamMediaAdder sessionKit;

    private final ObjectStore shareBucket;

    public LocalDirPresenter(Activity activity, String dirId) {
        this.dirId = dirId;

        this.dirLoader = new MediaStoreReader(activity);
        this.sessionKit = (StreamMediaAdder) App.getApplication().getBean("session_async_kit");

        this.shareBucket = (ObjectStore) App.getApplication().getBean("share_bucket");
        this.libDao = (MediaRepository) App.getApplication().getBean("lib_dao");
    }

    public c.a_2<List<Media>> loadMedia() {
        return ApiRequests.loadAlbumMedia(dirLoader, dirId);
    }

    public MediaGroup getLocalDirInEdit() {
        // Returned only if the group's title equals dirId. AlbumPresenter reads this same key.
        MediaGroup group = (MediaGroup) shareBucket.take("share.media.locadir.inedit");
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
        // Stored under the key that getLocalDirInEdit in both presenters reads.
        shareBucket.put("share.media.locadir.inedit", mediaGroup);
    }

    public c.a_2<List<Media>> loadMediaByUri(Uri uri) {
        return ApiRequests.loadMediaByUri(dirLoader, uri);
    }

    public c.a_2<Integer> moveMediaToLib(List<LocalMedia> list) {
        // Emits a running count, one value per item in list.
        return c.a_2.a(new LibMoveTask(this, list)).b(c.g.n.b()).a(c.a.b.a_2.a());
    }

    public c.a_2<Object> exportMediaToLib(Activity context, ActionResult actionResult, List<? extends Media> list) {
        return this.sessionKit.shareItems(context, actionResult, list);
    }
}
