/*
 * Drives the profile screen's `RecyclerView` as a flat list of `ProfileListItem` rows built from
 * an optional `NUserProfile` and a list of `StreamHolder` entries. `setProfile`, `setEntries` and
 * `addEntries` store their input, call `rebuildItems` to regenerate `items` from scratch, then
 * `notifyDataSetChanged`. Each row's `type` picks the holder in `onCreateViewHolder`, and
 * `onBindViewHolder` dispatches on the holder's class. The flat layout is a user header when a
 * profile is set, then one title if there are entries, then each entry followed by a divider. For
 * example, a profile plus two entries gives six rows: user, title, entry, divider, entry, divider.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.zhujing.everphotoly.R;

import rx.subjects.PublishSubject;

import lorriren.App;
import lorriren.model.MediaStore2;
import lorriren.model.cache.PhotoCache;
import lorriren.model.ex.api.data.NUserProfile;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.loader.FeedTextFormatter;
import lorriren.ui.select.StreamHolder;
import lorriren.ui.widget.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyProfileAdapter extends LoadMoreAdapter<RecyclerView.ViewHolder> {

    /**
     * Passed to the user header; `selectedStreamIds` goes to every stream row instead.
     */
    public PublishSubject<Long> selectedIds = PublishSubject.create();
    public PublishSubject<Long> selectedStreamIds = PublishSubject.create();


    private final Context context;

    /**
     * Derived from `profile` and `entries` and rebuilt wholesale; editing it directly is lost on
     * the next rebuild.
     */
    List<ProfileListItem> items = new ArrayList<ProfileListItem>();
    /**
     * The accumulated stream entries; `setEntries` replaces them and `addEntries` appends to them.
     */
    private List<StreamHolder> entries = new ArrayList<StreamHolder>();

    private final LayoutInflater inflater;
    private final PhotoCache imageLoader;
    private final RequestManager picasso;


    private final AvatarLoader avatarLoader;
    private final MediaStore2 userDao;
    private final FeedTextFormatter updateFormatter;
    private NUserProfile profile;



    public MyProfileAdapter(Context context, RequestManager picasso) {
        this.context = context;
        this.userDao = (MediaStore2) App.getInstance().getBean("user_dao");
        avatarLoader = new AvatarLoader(context);
        inflater = LayoutInflater.from(context);

        // Each adapter creates its own `PhotoCache`, which is shared by all of its stream rows.
        imageLoader = new PhotoCache(context);
        this.picasso = picasso;
        updateFormatter = new FeedTextFormatter(context, 1);

    }


    // view types: 1 user header, 2 stream entry, 3 section title, otherwise divider
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new MyProfileAdapter$UserViewHolder(this, inflater.inflate(R.layout.item_profile_me, parent, false));
        } else if (viewType == 2) {
            return new MyProfileAdapter$StreamViewHolder(parent);

        } else if (viewType == 3) {


            return new StreamSectionViewHolder(parent);
        } else {
            return new StreamDividerViewHolder(parent);
        }
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof MyProfileAdapter$UserViewHolder) {
            MyProfileAdapter$UserViewHolder uholder = (MyProfileAdapter$UserViewHolder) holder;
            // `profile` is non-null here, because `rebuildItems` adds a user row only when a
            // profile is set.
            uholder.bindProfile(avatarLoader, context, profile, selectedIds);

        } else if (holder instanceof MyProfileAdapter$StreamViewHolder) {

            MyProfileAdapter$StreamViewHolder eholder = (MyProfileAdapter$StreamViewHolder) holder;
            // The flat `items` list lines up one-to-one with adapter positions, so `position`
            // indexes it directly; an entry row's item carries its `StreamHolder` in `album`.
            eholder.bindEntry(context, imageLoader, userDao, items.get(position).album, picasso, updateFormatter, selectedStreamIds);
            // The listener captures the position at bind time; rows are rebound after each
            // `notifyDataSetChanged`, which refreshes it.
            eholder.itemView.setOnClickListener(new MyProfileClickListener(this, position));

        } else if (holder instanceof StreamSectionViewHolder) {
            StreamSectionViewHolder sholder = (StreamSectionViewHolder) holder;
            // Divider rows fall through every branch and are not bound, since they carry no data.
            sholder.bind(items.get(position));
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The type stored by the `ProfileListItem` factory, matching the cases in
        // `onCreateViewHolder`.
        return items.get(position).type;
    }

    public void setProfile(NUserProfile profile) {

        this.profile = profile;
        // The flat list must be rebuilt before notifying, or the `RecyclerView` would read stale
        // positions.
        rebuildItems();
        notifyDataSetChanged();
    }

    public void setEntries(List<StreamHolder> entries) {
        // Replaces rather than appends; the caller's list is copied into `entries`.
        this.entries.clear();
        this.entries.addAll(entries);

        rebuildItems();
        notifyDataSetChanged();
    }

    public void addEntries(List<StreamHolder> entries) {
        // Appends to the existing entries, but the whole flat list is still rebuilt and fully
        // refreshed.
        this.entries.addAll(entries);
        rebuildItems();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Cleared first so repeated calls never duplicate rows.
     */
    private void rebuildItems() {
        items.clear();
        if (profile != null) {
            items.add(ProfileListItem.ofUser(profile));
        }

        for (int i = 0; i < entries.size(); i++) {
            // The section title appears only before the first entry, so with no entries there is
            // no title row.
            if (i == 0) {
                items.add(ProfileListItem.ofTitle(context.getString(R.string.my_time)));
            }
            items.add(ProfileListItem.ofAlbum(this.entries.get(i)));
            // Every entry, including the last, is followed by its own divider row.
            items.add(ProfileListItem.ofDivider());

        }

    }

}
