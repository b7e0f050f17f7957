/*
 * RecyclerView adapter for suggestion cards built from MediaDetail entries, with three row types:
 * 1 for a MediaList, 2 for an introduction with one image and 3 for an introduction with three
 * images. setData and appendData turn details into SuggestionItem rows, onCreateViewHolder picks a
 * holder by type, and onBindViewHolder passes each holder the shared clickSubject, PhotoCache and
 * Glide RequestManager. Removals find one row by a key and notify only that position.
 * onItemDismiss reports a swiped row on clickSubject without removing it.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ViewGroup;

import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Introduction;
import lorriren.model.data.MediaDetail;
import lorriren.model.data.MediaList;
import lorriren.ui.widget.HotspotInfo;
import lorriren.ui.widget.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends LoadMoreAdapter<RecyclerView.ViewHolder> {

    /**
     * Shared by every holder and by onItemDismiss, so subscribers receive both click and dismiss
     * events.
     */
    public final rx.subjects.PublishSubject<HotspotInfo> clickSubject = rx.subjects.PublishSubject.create();
    private final PhotoCache imageLoader;
    /**
     * Kept on the adapter, which each holder receives.
     */
    final ItemTouchHelper touchHelper;
    private com.bumptech.glide.RequestManager requestManager;
    /**
     * Rows in display order; a position indexes into this list for both its type and its binding.
     */
    private List<SuggestionItem> items;
    private Context context;

    public SuggestionAdapter(Context context, com.bumptech.glide.RequestManager requestManager, ItemTouchHelper
        touchHelper) {
        this.context = context;
        this.requestManager = requestManager;
        this.items = new ArrayList<>();
        this.imageLoader = new PhotoCache(context);
        this.touchHelper = touchHelper;
    }

    public void setData(List<MediaDetail> list) {
        // Clearing first means a list that yields no rows leaves the adapter empty.
        items.clear();
        List<SuggestionItem> suggestionList = new ArrayList<>();
        // An introduction takes precedence over media when both are set. An introduction with any
        // image count other than one or three, such as two, is dropped, and a detail with neither
        // part adds nothing.
        for (MediaDetail mediaDetail : list) {
            if (mediaDetail.introduction != null) {
                Introduction introduction = mediaDetail.introduction;
                if (introduction.imageList.length == 1) {
                    suggestionList.add(new SuggestionItem(2, null, mediaDetail.introduction));
                } else if (introduction.imageList.length == 3) {
                    suggestionList.add(new SuggestionItem(3, null, mediaDetail.introduction));
                }
            } else if (mediaDetail.media != null) {
                suggestionList.add(new SuggestionItem(1, mediaDetail.media, null));
            }
        }
        items.addAll(suggestionList);
        // A full refresh is used because every position may have changed.
        notifyDataSetChanged();
    }

    /**
     * Adds rows after the existing ones, using the same rules as setData.
     */
    public void appendData(List<MediaDetail> list) {
        List<SuggestionItem> suggestionList = new ArrayList<>();
        for (MediaDetail mediaDetail : list) {
            if (mediaDetail.introduction != null) {
                Introduction introduction = mediaDetail.introduction;
                if (introduction.imageList.length == 1) {
                    suggestionList.add(new SuggestionItem(2, null, mediaDetail.introduction));
                } else if (introduction.imageList.length == 3) {
                    suggestionList.add(new SuggestionItem(3, null, mediaDetail.introduction));
                }
            } else if (mediaDetail.media != null) {
                suggestionList.add(new SuggestionItem(1, mediaDetail.media, null));
            }
        }
        // A full refresh is used even though only the tail changed.
        items.addAll(suggestionList);
        notifyDataSetChanged();
    }

    public void removeSuggestion(MediaList media) {
        int pos = -1;
        for (int i = 0; i < items.size(); i++) {
            SuggestionItem item = items.get(i);
            // Rows are matched on totalCount, so the first row whose MediaList has the same
            // totalCount is removed, and only that one.
            if (item.item != null && item.item.totalCount == media.totalCount) {
                pos = i;
                break;
            }
        }

        // When nothing matches, the list and the view are left untouched.
        if (pos >= 0) {
            items.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    public void removeIntroduction(Introduction introduction) {
        int pos = -1;
        for (int i = 0; i < items.size(); i++) {
            SuggestionItem item = items.get(i);
            // Rows are matched on introductionId with ==, and only the first match is removed.
            if (item.introduction != null && item.introduction.introductionId == introduction.introductionId) {
                pos = i;
                break;
            }
        }

        if (pos >= 0) {
            items.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder suggestionHolder;

        // The cases follow the codes set in setData. Any other value throws, so a new row type
        // needs a holder here.
        switch (viewType) {
            case 1:
                suggestionHolder = new SuggestionAdapter$SuggestionMultiViewHolder(this, context, parent);
                break;
            case 3:
                suggestionHolder = new SuggestionAdapter$SuggestionTripleViewHolder(this, parent);
                break;
            case 2:
                suggestionHolder = new SuggestionAdapter$SuggestionSingleViewHolder(this, parent);
                break;
            default:
                throw new IllegalStateException("No view holder for this type");
        }

        return suggestionHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        final SuggestionItem item = items.get(position);
        // Dispatch is by holder class. Type 1 rows carry item and types 2 and 3 carry
        // introduction, so each holder receives the part that is set.
        if (_holder instanceof SuggestionAdapter$SuggestionMultiViewHolder) {
            ((SuggestionAdapter$SuggestionMultiViewHolder) _holder).bindSuggestion(item.item, clickSubject, imageLoader, requestManager);
        } else if (_holder instanceof SuggestionAdapter$SuggestionTripleViewHolder) {
            ((SuggestionAdapter$SuggestionTripleViewHolder) _holder).bindSuggestion(item.introduction, clickSubject, requestManager);
        } else if (_holder instanceof SuggestionAdapter$SuggestionSingleViewHolder) {
            ((SuggestionAdapter$SuggestionSingleViewHolder) _holder).bindSuggestion(item.introduction, clickSubject, requestManager);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the row's stored type code, which onCreateViewHolder maps to a holder class.
        return items.get(position).type;
    }

    /**
     * The row stays in place. This emits a HotspotInfo with code 4 and the row's MediaList or
     * introduction, the same objects that removeSuggestion and removeIntroduction take.
     */
    public void onItemDismiss(int position) {
        // Negative positions, such as -1, emit nothing; a position past the end still throws from
        // get.
        if (position >= 0) {
            SuggestionItem item = items.get(position);
            if (item.item != null)
                clickSubject.onNext(new HotspotInfo(4, item.item, null));
            else if (item.introduction != null)
                clickSubject.onNext(new HotspotInfo(4, item.introduction, null));
        }
    }
}
