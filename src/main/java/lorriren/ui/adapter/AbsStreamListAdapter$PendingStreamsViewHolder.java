/*
 * Shows the block of pending or unconfirmed streams near the head of the stream list, or a single
 * entry point when there are none. The constructor inflates item_card_stack_view and binds the
 * annotated fields. bindSuggestions then picks the header from the first list's pageIndex, hands
 * all lists to the card stack, and sets the stacked-card backdrop by count. The same
 * suggestionClicks subject reaches both click listeners and the card stack, so every tap from this
 * row arrives on one stream.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.cache.PhotoCache;
import lorriren.model.data.MediaList;
import lorriren.ui.widget.CardStackView;
import lorriren.ui.widget.HotspotInfo;
import lorriren.ui.widget.InflatedViewHolder;

import java.util.List;

/**
 * Stream list item
 */
class AbsStreamListAdapter$PendingStreamsViewHolder extends InflatedViewHolder {
    @Bind(R.id.all_suggestions_entry)
    View allSuggestionEntry;
    @Bind(R.id.pending_container)
    View pendingContainer;
    @Bind(R.id.section)
    TextView section;
    @Bind(R.id.section_action)
    TextView sectionAction;
    @Bind(R.id.card_stack)
    CardStackView stackView;
    @Bind(R.id.more_card_bottom)
    View moreCardBottom;

    private Context context;

    public AbsStreamListAdapter$PendingStreamsViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_card_stack_view);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindSuggestions(List<MediaList> suggests, rx.subjects.PublishSubject<HotspotInfo> suggestionClicks, PhotoCache mediaLoader, com.bumptech.glide.RequestManager requestManager) {
        // Get first data block type: stream's type == 2 || stream's type == 3
        if (suggests.size() > 0) {
            // In both branches the entry view and the card container get opposite visibility, so
            // exactly one of them shows.
            allSuggestionEntry.setVisibility(View.GONE);
            pendingContainer.setVisibility(View.VISIBLE);

            MediaList mediaList = suggests.get(0);

            // Only pageIndex 2 and 3 set the header; any other value leaves section and
            // sectionAction as a previous bind of this recycled holder set them.
            if (mediaList.pageIndex == 2) {
                section.setText(R.string.unconfirm_stream_section);
                sectionAction.setVisibility(View.INVISIBLE);
            } else if (mediaList.pageIndex == 3) {
                section.setText(R.string.pending_suggestion_section);
                sectionAction.setVisibility(View.VISIBLE);
                sectionAction.setText(R.string.view_all_suggestion);
                sectionAction.setOnClickListener(new PendingStreamClickListener(this, suggestionClicks));
            }

            stackView.bindCards(suggests, mediaLoader, requestManager, suggestionClicks);

            // Backdrop by count: 5 lists give bg_card3, 2 give bg_card2, and 1 keeps the view
            // visible but clears its background with resource 0.
            if (suggests.size() > 2) {
                moreCardBottom.setVisibility(View.VISIBLE);
                moreCardBottom.setBackgroundResource(R.drawable.bg_card3);
            } else if (suggests.size() > 1) {
                moreCardBottom.setVisibility(View.VISIBLE);
                moreCardBottom.setBackgroundResource(R.drawable.bg_card2);
            } else {
                moreCardBottom.setVisibility(View.VISIBLE);
                moreCardBottom.setBackgroundResource(0);
            }
        } else {
            allSuggestionEntry.setVisibility(View.VISIBLE);
            pendingContainer.setVisibility(View.GONE);
            // The empty case attaches a PendingStreamsClickListener to the entry, a different
            // listener class from the PendingStreamClickListener on the section action.
            allSuggestionEntry.setOnClickListener(new PendingStreamsClickListener(this, suggestionClicks));
        }
    }
}
