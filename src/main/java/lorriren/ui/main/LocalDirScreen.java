/*
 * Builds the local folder screen. The constructor binds the recycler view, fetches path,
 * folder-store and sync services from the App bean registry and sets up a two-column grid backed
 * by a LocalDirAdapter. setDirs turns MediaFolder entries into LocalDirItem rows for the adapter.
 * The click streams are the adapter's subjects exposed as Observables.
 */
package lorriren.ui.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.zhujing.everphotoly.R;

import rx.Observable;
import lorriren.App;
import lorriren.app.PathInfoKit;
import lorriren.app.StreamSpirit;
import lorriren.model.LabelStore;
import lorriren.model.cache.PhotoCache;
import lorriren.model.contact.MediaStoreReader;
import lorriren.model.data.MediaFolder;
import lorriren.ui.BaseScreen;

import java.util.ArrayList;
import java.util.List;

public class LocalDirScreen extends BaseScreen {
    private LocalDirAdapter adapter;

    private final Context context;
    private final LabelStore dirDao;
    private final MediaStoreReader dirLoader;

    private final PhotoCache thumbLoader;
    private final PathInfoKit mediaPathService;
    private final StreamSpirit syncService;
    private final RequestManager imageLoader;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    public LocalDirScreen(@NonNull Context context, View content, RequestManager imageLoader) {
        ButterKnife.bind(this, content);

        this.context = context;
        mediaPathService = (PathInfoKit) App.getInstance().getBean("media_path_spirit");
        dirDao = (LabelStore) App.getInstance().getBean("dir_dao");
        dirLoader = new MediaStoreReader(context);
        thumbLoader = new PhotoCache(context);
        syncService = (StreamSpirit) App.getInstance().getBean("sync_spirit");
        this.imageLoader = imageLoader;

        adapter = new LocalDirAdapter(context, true, mediaPathService, thumbLoader, imageLoader);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
    }

    public void setDirs(List<MediaFolder> dirs) {
        adapter.setItems(buildItems(dirs));
        // adapter.setItems already calls notifyDataSetChanged, so this triggers a second full
        // redraw.
        adapter.notifyDataSetChanged();
    }

    public Observable<MediaFolder> getDirClickStream() {
        return adapter.dirClickSubject;
    }

    public Observable<MediaFolder> getStateClickStream() {
        return adapter.stateClickSubject;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Keeps input order, one item per folder. checked is true when count is 1, matching the
     * cloud_open icon in the adapter. The name is the root path from the path service, and the
     * photos list is the folder's own list rather than a copy.
     */
    private List<LocalDirItem> buildItems(@NonNull List<MediaFolder> dirs) {
        List<LocalDirItem> items = new ArrayList<LocalDirItem>(dirs.size());
        LocalDirItem item;
        for (MediaFolder dir : dirs) {
            item = new LocalDirItem();
            item.dir = dir;
            item.checked = dir.count == 1;
            item.name = mediaPathService.getRootPath(dir.key);
            item.expanded = mediaPathService.containsRoot(dir.key);
            item.level = dir.index;
            item.photos = dir.items;

            items.add(item);
        }

        return items;
    }
}
