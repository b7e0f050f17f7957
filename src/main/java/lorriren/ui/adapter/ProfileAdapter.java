/*
 * Feeds a RecyclerView a flat list of rows built from one user profile and a list of streams.
 * setUserProfile, setStreamItems and appendStreamItems each store their input, then rebuildItems
 * regenerates items from scratch and notifyDataSetChanged redraws every row. getItemViewType reads
 * each row's type, onCreateViewHolder maps that type to a holder class, and onBindViewHolder
 * dispatches on the holder's class. Clicks leave through the four public subjects that callers
 * subscribe to.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.MediaStore2;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.User;
import lorriren.model.ex.api.data.NUserProfile;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.loader.FeedTextFormatter;
import lorriren.ui.select.StreamHolder;
import lorriren.ui.widget.LoadMoreAdapter;

import com.bumptech.glide.RequestManager;

import rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class ProfileAdapter extends LoadMoreAdapter<RecyclerView.ViewHolder> {
    private final MediaStore2 userDao;
    private final Context context;
    private final LayoutInflater inflater;
    private final AvatarLoader imageLoader;
    private final PhotoCache thumbnailLoader;
    private final RequestManager imageManager;
    private final FeedTextFormatter nameFormatter;

    static final String TAG = ProfileAdapter.class.getSimpleName();

    private NUserProfile userProfile;
    private List<StreamHolder> streamItems = new ArrayList<>();
    /**
     * The rows actually displayed. rebuildItems derives them from userProfile and streamItems, and
     * getItemViewType and onBindViewHolder read them by position.
     */
    List<ProfileItem> items = new ArrayList<>();

    public ProfileAdapter(Context context, RequestManager imageManager) {
        this.context = context;
        // The user store is taken from the application's bean registry under the key user_dao.
        userDao = (MediaStore2) App.getInstance().getBean("user_dao");
        imageLoader = new AvatarLoader(context);
        inflater = LayoutInflater.from(context);
        thumbnailLoader = new PhotoCache(context);
        this.imageManager = imageManager;
        nameFormatter = new FeedTextFormatter(context, 1);
    }

    public PublishSubject<User> addFriendClicks = PublishSubject.create();
    public PublishSubject<User> labelClicks = PublishSubject.create();
    public PublishSubject<Long> streamClicks = PublishSubject.create();
    public PublishSubject<Long> faceClicks = PublishSubject.create();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gives the profile header, 2 a stream row and 3 a section title; any other type
        // falls back to a divider holder.
        if (viewType == 1) {
            return new ProfileAdapter$UserViewHolder(this, inflater.inflate(R.layout.item_profile_user, parent, false));
        } else if (viewType == 2) {
            return new ProfileAdapter$StreamViewHolder(parent);
        } else if (viewType == 3) {
            return new ProfileSectionHolder(parent);
        } else {
            return new ProfileDividerHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The user holder binds from userProfile directly, not from items, and divider holders get
        // no bind call at all.
        if (holder instanceof ProfileAdapter$UserViewHolder) {
            ((ProfileAdapter$UserViewHolder) holder).bind(imageLoader, context, userProfile, addFriendClicks, labelClicks, faceClicks);
        } else if (holder instanceof ProfileAdapter$StreamViewHolder) {
            ProfileAdapter$StreamViewHolder h = (ProfileAdapter$StreamViewHolder) holder;
            h.bindItem(context, thumbnailLoader, userDao, items.get(position).group, imageManager, nameFormatter, streamClicks);

            // Each bind sets a fresh listener carrying the current position, so a recycled view
            // does not keep its earlier row's position.
            h.itemView.setOnClickListener(new ProfileClickListener(this, position));
        } else if (holder instanceof ProfileSectionHolder) {
            ((ProfileSectionHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    public void setUserProfile(NUserProfile userProfile) {
        this.userProfile = userProfile;

        rebuildItems();
        notifyDataSetChanged();
    }

    /**
     * The given list is copied into streamItems, so later changes to the caller's list do not
     * change the rows.
     */
    public void setStreamItems(List<StreamHolder> items) {
        this.streamItems.clear();
        this.streamItems.addAll(items);

        rebuildItems();
        notifyDataSetChanged();
    }

    public void appendStreamItems(List<StreamHolder> items) {
        this.streamItems.addAll(items);

        rebuildItems();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Row layout: an optional profile row, then a share_time title only when there is at least one
     * stream, then a group row and an empty row for each stream. A profile with two streams gives
     * profile, title, group, empty, group, empty, which is six rows.
     */
    private void rebuildItems() {
        items.clear();

        if (userProfile != null) {
            items.add(ProfileItem.ofProfile(userProfile));
        }

        for (int i = 0; i < streamItems.size(); i++) {
            if (i == 0) {
                items.add(ProfileItem.ofTitle(context.getString(R.string.share_time)));
            }
            items.add(ProfileItem.ofGroup(streamItems.get(i)));
            items.add(ProfileItem.ofEmpty());
        }
    }
}
