/*
 * RecyclerView adapter that lists streams from search results, one StreamViewHolder per
 * StreamHolder. Each bind passes the shared context, thumbnail cache, user store, request manager
 * and feed formatter to bindItem. It then gives the row a click listener that receives this
 * adapter and the stream's id. Callers read clickSubject through getClickSubject, and setItems
 * replaces the whole list.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import lorriren.App;
import lorriren.model.MediaStore2;
import lorriren.model.cache.PhotoCache;
import lorriren.ui.select.StreamHolder;
import lorriren.ui.loader.FeedTextFormatter;

import java.util.ArrayList;
import java.util.List;

public class SearchStreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Exposed through getClickSubject; each row's listener gets this adapter, so it can reach this
     * field.
     */
    rx.subjects.PublishSubject<Long> clickSubject = rx.subjects.PublishSubject.create();
    private List<StreamHolder> items;
    private PhotoCache thumbLoader;
    private com.bumptech.glide.RequestManager requestManager;
    private Context context;
    private final MediaStore2 userDao;
    private final FeedTextFormatter imageLoader;

    public SearchStreamAdapter(Context context, com.bumptech.glide.RequestManager requestManager) {
        this.context = context;
        // The user store comes from the App bean registry under "user_dao" and is cast to
        // MediaStore2, so a bean of another type there fails with a ClassCastException.
        this.userDao = (MediaStore2) App.getInstance().getBean("user_dao");
        this.items = new ArrayList<>();
        this.thumbLoader = new PhotoCache(context);
        this.requestManager = requestManager;
        // One formatter is shared by all rows and is used by bindItem to build the feed summary
        // text.
        this.imageLoader = new FeedTextFormatter(context, 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new SearchStreamAdapter$StreamViewHolder(viewGroup);
    }

    /**
     * A new listener is made on each bind with the id of the item now at this position, so a
     * reused row never keeps an older stream's id.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SearchStreamAdapter$StreamViewHolder) holder).bindItem(context, thumbLoader, userDao, items.get(position), requestManager, imageLoader);
        ((SearchStreamAdapter$StreamViewHolder) holder).itemView.setOnClickListener(new SearchStreamRetryClickListener(this, items.get(position).stream.id));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public rx.Observable<Long> getClickSubject() {
        return clickSubject;
    }

    /**
     * Copies the list, so later changes to the caller's list do not show until setItems is called
     * again; a null list throws a NullPointerException in the ArrayList constructor.
     */
    public void setItems(List<StreamHolder> streams) {
        this.items = new ArrayList<>(streams);
        notifyDataSetChanged();
    }
}
