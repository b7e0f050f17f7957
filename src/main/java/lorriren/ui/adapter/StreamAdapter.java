/*
 * Extends MosaicAdapter to show a stream's media grid with a header about members, recommended
 * people and pending uploads. The setters store state in package-visible fields. The header holder
 * reads those fields when onBindHeader calls updateHeader. Each setter then rebinds, either all
 * items through refresh or only item 0 through notifyItemChanged. Header clicks and other actions
 * leave through PublishSubjects exposed by getters. Media cells are bound by the base class, and
 * bindMedia adds a comment marker based on StreamManager.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import lorriren.App;
import lorriren.model.StreamManager;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.data.Stream;
import lorriren.model.data.User;
import lorriren.model.ex.api.data.NStreamPeoples;
import lorriren.model.ex.api.data.NUser;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.loader.SimpleAvatarLoader;
import lorriren.ui.mode.ViewMode;
import lorriren.ui.widget.mosaic.GroupedMediaSelection;
import lorriren.ui.widget.mosaic.MosaicAdapter;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.ui.widget.mosaic.MosaicSize;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StreamAdapter extends MosaicAdapter {
    /**
     * Exposed through getUploadClicks and getRemoveClicks for subscribers outside the adapter.
     */
    final rx.subjects.PublishSubject<Void> uploadSubject = rx.subjects.PublishSubject.create();
    final rx.subjects.PublishSubject<Void> removeSubject = rx.subjects.PublishSubject.create();
    final Context context3;
    Stream story;
    /**
     * setWaitingIds replaces this with the caller's set rather than copying it, so removeWaitingId
     * then removes from that same set.
     */
    Set<Long> waitingIds = new HashSet<>();
    List<User> mediaList2 = new ArrayList<>();
    List<User> peopleList = new ArrayList<>();
    /**
     * Set by setMediaList and setPeoples and cleared by the header's animatePortraits, so the
     * portraits animation starts once per set.
     */
    boolean hasPeople;
    AvatarLoader avatarLoader;
    SimpleAvatarLoader imageLoader;
    rx.subjects.PublishSubject<Void> addClicks = rx.subjects.PublishSubject.create();
    rx.subjects.PublishSubject<Void> portraitsClicks = rx.subjects.PublishSubject.create();
    NStreamPeoples peoples = null;
    private StreamManager streamDao;

    public StreamAdapter(Context context, MosaicSize mosaicSize,
                         com.bumptech.glide.RequestManager requestManager, boolean dropOffscreenIcons,
                         ViewMode viewMode, GroupedMediaSelection mediaSelection) {
        super(context, mosaicSize, requestManager, dropOffscreenIcons, viewMode);
        this.context3 = context;
        avatarLoader = new AvatarLoader(context);
        selector = mediaSelection;
        // StreamManager is fetched from the App instance under the bean name stream_dao. bindMedia
        // uses it for comment lookups.
        streamDao = (StreamManager) App.getInstance().getBean("stream_dao");
        imageLoader = new SimpleAvatarLoader(context);
    }

    /**
     * Stores the story, which the header checks for being loaded, and then rebinds every item.
     */
    public void setStory(Stream story) {
        this.story = story;
        refresh();
    }

    public void setMediaList(List<User> mediaList) {
        // hasPeople compares the new size with the old one before the copy. For example, going
        // from 2 members to 3 sets it, while staying at 3 or dropping to 1 clears it. This can
        // clear a flag that setPeoples set.
        hasPeople = mediaList2.size() != mediaList.size() && mediaList.size() > 1;
        mediaList2.clear();
        mediaList2.addAll(mediaList);
        refresh();
    }

    public void setWaitingIds(Set<Long> waitingIds) {
        this.waitingIds = waitingIds;
        // Only item 0 is rebound; every other cell keeps its current binding.
        notifyItemChanged(0);
    }

    public void removeWaitingId(long id) {
        waitingIds.remove(id);
        notifyItemChanged(0);
    }

    public rx.subjects.PublishSubject<Void> isPickMode() {
        // Returns the subject that the header's add button emits on.
        return addClicks;
    }

    public rx.subjects.PublishSubject<Void> getPortraitsClicks() {
        return portraitsClicks;
    }

    @Override
    public int getSelectedCount() {
        return selector.getCount();
    }

    public int getMediaCount() {
        return getMediaList().size();
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return new StreamAdapter$StreamHeaderViewHolder(this, parent);
    }

    @Override
    protected void onBindHeader(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof StreamAdapter$StreamHeaderViewHolder) {
            ((StreamAdapter$StreamHeaderViewHolder)viewHolder).updateHeader();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item's own position field, not from the adapter index.
        return items.get(position).position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions and items without media give -1. Otherwise the id is the media's
        // sourceId, and the cast means any media here must be a MediaItem.
        if (position < 0 || position >= items.size() ||
                items.get(position).media == null) {
            return -1;
        }
        return ((MediaItem) items.get(position).media).sourceId;
    }


    public void refresh() {
        // Marks every item as changed without a structural change, so the header and the cells
        // rebind in place.
        notifyItemRangeChanged(0, getItemCount());
    }


    public rx.subjects.PublishSubject<Void> getRemoveClicks() {
        return removeSubject;
    }

    public rx.subjects.PublishSubject<Void> getUploadClicks() {
        return uploadSubject;
    }

    @Override
    protected void bindMedia(lorriren.ui.widget.mosaic.MosaicAdapter$MosaicMediaViewHolder vh, Media media, MosaicSection section) {
        super.bindMedia(vh, media, section);

        if (media instanceof MediaItem) {
            MediaItem mediaItem = (MediaItem) media;
            if (streamDao.hasMediaComments(mediaItem.albumId, mediaItem.sourceId)) {
                vh.comment.setVisibility(View.VISIBLE);
            } else {
                vh.comment.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Keeps peoples for the header and rebuilds peopleList from users and then mobiles, each
     * converted with toUser. For example, 2 users and 1 mobile give 3 entries and set hasPeople.
     * Both arrays must be non-null. If both are empty, hasPeople keeps its previous value.
     */
    public void setPeoples(NStreamPeoples peoples) {
        this.peoples = peoples;
        peopleList.clear();
        if (peoples.users.length > 0 ) {
            hasPeople = true;
            for (NUser nUser : peoples.users) {
                peopleList.add(nUser.toUser());
            }
        }
        if (peoples.mobiles.length > 0) {
            hasPeople = true;
            for (NUser nUser : peoples.mobiles) {
                peopleList.add(nUser.toUser());
            }
        }
        refresh();
    }
}
