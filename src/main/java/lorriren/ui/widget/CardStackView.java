/*
 * Frame layout that rebuilds its cards from a list of MediaList entries on each bindCards call.
 * For each shown entry, pageIndex chooses a suggestion or a pending-stream holder. The holder
 * binds the entry with the photo cache, the Glide request manager and the hotspot subject, and its
 * root view is then inserted with an inset based on its position in the list.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import lorriren.model.cache.PhotoCache;
import lorriren.model.data.MediaList;
import solid.e.ViewUtils;

import java.util.List;

public class CardStackView extends FrameLayout {

    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void bindCards(List<MediaList> mediaCards, PhotoCache photoCache, com.bumptech.glide.RequestManager requestManager, rx.subjects.PublishSubject<HotspotInfo> hotspotInfoSubject) {
        // Existing cards are removed first, so repeated calls replace the stack instead of growing
        // it.
        removeAllViews();

        int maxCount = 1;
        // At most one card is shown, and none for an empty list: min(1, 0) is 0, so the loop never
        // runs.
        maxCount = Math.min(maxCount, mediaCards.size());

        int dx = ViewUtils.dpToPx(getContext(), 20);
        ViewUtils.dpToPx(getContext(), 10);
        for (int i = 0; i < maxCount; i++) {
            MediaList card = mediaCards.get(i);
            // card type 3 is a suggestion, type 2 a pending stream
            if (card.pageIndex == 3) {
                CardStackView$SuggestionViewHolder viewHolder = new CardStackView$SuggestionViewHolder(getContext(), this);
                viewHolder.bindItem(card, hotspotInfoSubject, photoCache, requestManager);
                LayoutParams layoutParams = (LayoutParams) viewHolder.itemView.getLayoutParams();
                // Card i is inset by i * dx on the left, right and top, so card 1 would get 20 dp
                // on each side. The first card, with i = 0, has no inset. addView at index 0 puts
                // each newly added card beneath the earlier ones.
                layoutParams.leftMargin = i * dx;
                layoutParams.rightMargin = i * dx;
                layoutParams.topMargin = i * dx;
                addView(viewHolder.itemView, 0);
            }
            else if (card.pageIndex == 2) {
                CardStackView$PendingStreamViewHolder viewHolder = new CardStackView$PendingStreamViewHolder(getContext(), this);
                viewHolder.bindItem(card, hotspotInfoSubject, photoCache, requestManager);
                LayoutParams layoutParams = (LayoutParams) viewHolder.itemView.getLayoutParams();
                layoutParams.leftMargin = i * dx;
                layoutParams.rightMargin = i * dx;
                layoutParams.topMargin = i * dx;
                addView(viewHolder.itemView, 0);
            }
        }
    }
}
