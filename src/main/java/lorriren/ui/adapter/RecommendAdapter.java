/*
 * Shows a list of MediaList suggestions, one SuggestionViewHolder per entry, and every card's
 * clicks go into suggestionClicks. onBindViewHolder looks up the suggestion by position and hands
 * it to the holder together with the shared thumbnail loader, request manager and subject.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import lorriren.model.cache.PhotoCache;
import lorriren.model.data.MediaList;
import lorriren.ui.widget.HotspotInfo;

import com.bumptech.glide.RequestManager;

import rx.subjects.PublishSubject;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private PhotoCache thumbnailLoader;
    private RequestManager imageManager;
    public PublishSubject<HotspotInfo> suggestionClicks;
    private List<MediaList> suggestions;
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendAdapter$SuggestionViewHolder(context, parent);
    }

    /**
     * The unchecked cast holds because onCreateViewHolder only ever creates suggestion holders.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaList suggestion = suggestions.get(position);

        RecommendAdapter$SuggestionViewHolder h = (RecommendAdapter$SuggestionViewHolder) holder;
        h.bind(suggestion, suggestionClicks, thumbnailLoader, imageManager);
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }
}
