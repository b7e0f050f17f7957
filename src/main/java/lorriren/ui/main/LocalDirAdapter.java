/*
 * Shows local media folders as RecyclerView tiles. setItems replaces the whole item list.
 * onBindViewHolder fills each tile with the item name, a path icon loaded through Picasso, a
 * cached thumbnail of the folder's first photo and a cloud state icon. Clicks on a tile and on its
 * state icon go to listener objects created on each bind. dirClickSubject and stateClickSubject
 * are the subjects LocalDirScreen exposes as its click streams.
 */
package lorriren.ui.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.zhujing.everphotoly.R;

import rx.subjects.PublishSubject;
import lorriren.app.PathInfoKit;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Media;
import lorriren.model.data.MediaFolder;

import java.util.ArrayList;
import java.util.List;

public class LocalDirAdapter extends RecyclerView.Adapter<LocalDirAdapter$LocalDirViewHolder> {

    private List<LocalDirItem> items = new ArrayList<>();
    private final int itemType = 0;
    Context context;
    private PathInfoKit pathService;
    private final LayoutInflater inflater;

    private final RequestManager imageLoader;
    private final PhotoCache thumbLoader;

    private boolean showState;
    ////////////////////////////////////////////////////////////////////////////
    // observables
    ////////////////////////////////////////////////////////////////////////////
    public PublishSubject<MediaFolder> dirClickSubject = PublishSubject.create();
    public PublishSubject<MediaFolder> stateClickSubject = PublishSubject.create();

    ////////////////////////////////////////////////////////////////////////////
    // constructor and setter
    ////////////////////////////////////////////////////////////////////////////

    public LocalDirAdapter(Context context,
                           boolean showState,
                           PathInfoKit pathService,
                           PhotoCache thumbLoader,
                           RequestManager imageLoader) {
        this.context = context;
        this.pathService = pathService;
        this.showState = showState;
        this.thumbLoader = thumbLoader;
        this.imageLoader = imageLoader;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show until
     * setItems is called again; then the whole list is redrawn.
     */
    public void setItems(List<LocalDirItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    ////////////////////////////////////////////////////////////////////////////
    // implementation of RecyclerView.Adapter
    /////////////////////////////////////////////////////////////////////////////
    @Override
    public LocalDirAdapter$LocalDirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocalDirAdapter$LocalDirViewHolder(context, parent, inflater);
    }

    @Override
    public void onBindViewHolder(LocalDirAdapter$LocalDirViewHolder holder, int position) {

        final LocalDirItem item = items.get(position);
        holder.albumContent.setText(item.name);
        // The icon URL comes from the path mapping of the folder key. An empty or null mapping
        // sets icon_picture directly, and a failed Picasso load falls back to the same drawable.
        String url = pathService.getPathMapping(item.dir.key);
        if (!TextUtils.isEmpty(url)) {
            com.squareup.picasso.Picasso.with(context).load(url).error(R.drawable.icon_picture).into(holder.albumIcon);
        } else {
            holder.albumIcon.setImageResource(R.drawable.icon_picture);
        }

        List<Media> photos = item.photos;
        // item.photos must hold at least one Media, since only the first is shown. The target
        // width is read from the view and is 0 before it has been laid out.
        thumbLoader.displayCachedThumbnail(imageLoader, photos.get(0), holder.albumImage, holder.albumImage.getWidth());

        // A count of exactly 1 picks cloud_open and any other count cloud_close; LocalDirScreen
        // uses the same test to set checked.
        if(item.dir.count == 1) {
            holder.stateImageView.setImageResource(R.drawable.cloud_open);
        } else {
            holder.stateImageView.setImageResource(R.drawable.cloud_close);
        }

        // Only the last tile shows the separator; with 4 items, only position 3.
        if (position == getItemCount() - 1) {
            holder.separate.setVisibility(View.VISIBLE);
        } else {
            holder.separate.setVisibility(View.GONE);
        }

        // New listeners are set on every bind, so a recycled holder's old listeners are replaced,
        // not added to.
        holder.itemView.setOnClickListener(new LocalDirItemClickListener(this, item));
        holder.stateImageView.setOnClickListener(new LocalDirCloudClickListener(this, item, holder));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
