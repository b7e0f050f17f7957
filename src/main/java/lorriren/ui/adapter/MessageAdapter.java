/*
 * Supplies a `RecyclerView` with `Album` message rows. The constructor gathers shared helpers,
 * including the avatar loader and the user store fetched from `App` under "user_dao".
 * `onBindViewHolder` hands these, the current user id and the two public subjects to each row's
 * `bindItem`. `setItems` replaces the list without notifying, so callers must trigger a refresh
 * themselves.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.MediaStore2;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Album;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.widget.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class MessageAdapter extends LoadMoreAdapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list; `setItems` copies into it rather than keeping the caller's list.
     */
    private List<Album> items = new ArrayList<Album>();
    private RequestManager picasso;
    private PhotoCache imageLoader;

    private MediaStore2 userDao;
    private AvatarLoader avatarLoader;
    private long currentUserId;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Public so screens can subscribe; the same instances are passed to every row on each bind.
     */
    public final PublishSubject<Long> selectedIds = PublishSubject.create();
    public final PublishSubject<Album> selectedItems = PublishSubject.create();


    public MessageAdapter(Context context, long currentUserId, PhotoCache imageLoader, RequestManager picasso) {
        this.context = context;
        this.currentUserId = currentUserId;
        this.imageLoader = imageLoader;
        this.picasso = picasso;
        inflater = LayoutInflater.from(context);
        avatarLoader = new AvatarLoader(context);
        this.userDao = (MediaStore2) App.getInstance().getBean("user_dao");
    }

    /**
     * Does not call any notify method, so the displayed rows change only after the caller
     * refreshes.
     */
    public void setItems(List<Album> list) {
        this.items.clear();
        this.items.addAll(list);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // `viewType` is ignored: every type gets the same content holder inflated from
        // `item_feed_message`.
        MessageAdapter$ContentViewHolder viewHolder = new MessageAdapter$ContentViewHolder(context, inflater.inflate(R.layout.item_feed_message, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only content holders are bound; any other holder type is left as it is.
        if (holder instanceof MessageAdapter$ContentViewHolder) {
            final MessageAdapter$ContentViewHolder contentHolder = (MessageAdapter$ContentViewHolder) holder;
            contentHolder.bindItem(imageLoader, picasso, avatarLoader, userDao, items.get(position), currentUserId, selectedIds, selectedItems);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Using `count` as the view type makes the `RecyclerView` pool holders per message kind,
        // so a holder is reused only for rows of the same `count`.
        return this.items.get(position).count;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

}
