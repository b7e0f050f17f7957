/*
 * Drives the folder settings screen. loadDirs reads and sorts the folder labels on IO through
 * DirListOnSubscribe, and then DirSettingMapper builds the adapter on the main thread and keeps it
 * in the adapter field. save() takes the checked folders from that adapter, stores them in the
 * background with DirSettingSaveAction and closes the activity. The package-private fields and
 * helper methods are what those helper classes call back into.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.app.PathInfoKit;
import lorriren.app.StreamSpirit;
import lorriren.model.LabelStore;
import lorriren.model.cache.PhotoCache;
import lorriren.model.contact.MediaStoreReader;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.MediaFolder;
import lorriren.ui.adapter.DirSettingAdapter;
import lorriren.ui.adapter.DirSettingItem;
import lorriren.util.AppNavigator;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;
import lorriren.util.rx.dialog.RxHelper;
import solid.e.StoragePathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DirSettingPresenter {
    final Activity activity;
    final PathInfoKit mediaPathSpirit;
    final LabelStore dirDao;
    private final MediaStoreReader mediaDao;
    final PhotoCache photoCache;
    final StreamSpirit syncSpirit;
    final com.bumptech.glide.RequestManager requestManager;
    /**
     * Null until loadDirs has emitted; until then save() stores nothing and only finishes the
     * activity.
     */
    DirSettingAdapter adapter;

    public DirSettingPresenter(@NonNull Activity activity, com.bumptech.glide.RequestManager requestManager) {
        this.activity = activity;
        mediaPathSpirit = (PathInfoKit) App.getInstance().getBean("media_path_spirit");
        dirDao = (LabelStore) App.getInstance().getBean("dir_dao");
        mediaDao = new MediaStoreReader(activity);
        photoCache = new PhotoCache(activity);
        syncSpirit = (StreamSpirit) App.getInstance().getBean("sync_spirit");
        this.requestManager = requestManager;
    }

    public void save() {
        if (adapter != null) {
            saveDirs(adapter.getSelectedDirs());
        }
        // The save is scheduled on the IO scheduler and is not awaited, so finish() runs at once.
        activity.finish();
    }

    public Observable<DirSettingAdapter> loadDirs() {
        return queryDirs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new DirSettingMapper(this));
    }

    public void openDir(MediaFolder dir) {
        AppNavigator.openDir(activity, dir);
    }

    private Observable<List<MediaFolder>> queryDirs() {
        return Observable.create(new DirListOnSubscribe(this));
    }

    void sortDirs(List<MediaFolder> data) {
        Collections.sort(data, new DirOrderComparator(this));
    }

    /**
     * Checks every folder against every local media item by the item's parent path, so the cost
     * grows as folders times media; an item is added to each folder whose key equals its parent
     * directory.
     */
    void bindMediaPaths(List<MediaFolder> data) {
        List<LocalMedia> mediaList = ApiRequests.queryLocalMedia(mediaDao);
        for (MediaFolder dir : data) {
            for (LocalMedia media : mediaList) {
                if (dir.key.equals(StoragePathUtils.getParentPath(media.path))) {
                    dir.items.add(media);
                }
            }
        }
    }

    List<DirSettingItem> toAdapterItems(List<MediaFolder> data) {
        List<DirSettingItem> items = new ArrayList<>();
        for (MediaFolder dir : data) {
            DirSettingItem item = new DirSettingItem();
            item.dir = dir;
            // A count of 1 means checked. The item's displayed count is the folder's index, and
            // the item is enabled only when the key has a known root.
            item.checked = dir.count == 1;
            item.path = mediaPathSpirit.getRootPath(dir.key);
            item.enabled = mediaPathSpirit.containsRoot(dir.key);
            item.count = dir.index;
            item.photos = dir.items;
            items.add(item);
        }
        return items;
    }

    private void saveDirs(List<MediaFolder> dirs) {
        RxHelper.fromAction(new DirSettingSaveAction(this, dirs))
                .subscribeOn(RxHelper.ioScheduler())
                .subscribe(new IgnoreErrorSubscriber());
    }

    /**
     * Turns unchecked folders (count 0) into 2 before saving; 1 and any other values are left as
     * they are.
     */
    void normalizeStates(List<MediaFolder> dirs) {
        for (MediaFolder dir : dirs) {
            if (dir.count == 0) {
                dir.count = 2;
            }
        }
    }
}
