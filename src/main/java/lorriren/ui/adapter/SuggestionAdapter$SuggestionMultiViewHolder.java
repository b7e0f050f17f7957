/*
 * Card holder for a multi-photo suggestion. bindSuggestion fills the title and description from a
 * MediaList, wires the action, cancel, whole-card click and swipe touch listeners, and shows up to
 * four thumbnails through PhotoCache. Each listener receives this holder, and the click listeners
 * also receive the shared clickSubject and the media. getCardBounds reports the card's rectangle
 * on screen.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Media;
import lorriren.model.data.MediaList;
import lorriren.ui.widget.HotspotInfo;
import lorriren.ui.widget.InflatedViewHolder;
import lorriren.util.TimeFormatter;

import java.util.List;

class SuggestionAdapter$SuggestionMultiViewHolder extends InflatedViewHolder {

        final SuggestionAdapter adapter;

        /**
         * Used for string resources and time formatting; the adapter passes in its own context.
         */
        private Context context;

        @Bind(R.id.card)
        View cardView;

        @Bind(R.id.title)
        TextView textTitle;

        @Bind(R.id.description)
        TextView description;

        @Bind(R.id.image1)
        ImageView image1;
        @Bind(R.id.image2)
        ImageView image2;
        @Bind(R.id.image3)
        ImageView image3;
        @Bind(R.id.image4)
        ImageView image4;

        @Bind(R.id.mask_layer_text)
        TextView count;

        @Bind(R.id.action)
        View action;

        @Bind(R.id.cancel)
        View cancel;

        public SuggestionAdapter$SuggestionMultiViewHolder(SuggestionAdapter adapter, Context context, ViewGroup parent) {
            super(parent, R.layout.item_suggestion_multi);
            this.adapter = adapter;
            // Binding right after inflation fills the @Bind fields before any call to
            // bindSuggestion.
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        public void bindSuggestion(final MediaList media, final rx.subjects.PublishSubject<HotspotInfo> clickSubject,
                                   final PhotoCache imageLoader,
                                   final com.bumptech.glide.RequestManager requestManager) {

            // A null MediaList leaves the holder exactly as it was, including any listeners from
            // an earlier bind.
            if (media == null) {
                return;
            }

            textTitle.setText(media.title);
            // An empty or null description falls back to a label built from the smart-formatted
            // cursor and pageSize.
            if (TextUtils.isEmpty(media.description)) {
                description.setText(context.getString(R.string.suggestion_time_label,
                        TimeFormatter.formatSmart(context, media.cursor),
                    media.pageSize));
            } else {
                description.setText(media.description);
            }

            // New listeners are created on every bind, so a recycled card reports the media it
            // currently shows.
            action.setOnClickListener(new SuggestionClickListener(this,
                clickSubject, media));
            cancel.setOnClickListener(new SuggestionPositionClickListener(this));
            itemView.setOnClickListener(new SuggestionMultiClickListener(this,
                clickSubject, media));

            // The counter appears only when there are more than four items, and it shows pageSize
            // rather than the list size. For example, six items show pageSize, while three items
            // hide the counter.
            if (media.items.size() > 4) {
                count.setText(String.valueOf(media.pageSize));
                count.setVisibility(View.VISIBLE);
            } else {
                count.setVisibility(View.GONE);
            }

            List<Media> items = media.items;
            // Slot i maps to image1 through image4. For example, with two items, image1 and image2
            // get size-300 thumbnails and image3 and image4 are cleared, so a recycled card shows
            // no stale photos.
            for (int i = 0; i < 4; i++) {
                ImageView theImage = null;
                switch (i) {
                    case 0:
                        theImage = image1;
                        break;
                    case 1:
                        theImage = image2;
                        break;
                    case 2:
                        theImage = image3;
                        break;
                    case 3:
                        theImage = image4;
                        break;
                }
                if (theImage != null && i < items.size()) {
                    imageLoader.displayCachedThumbnail(
                        requestManager, media.items.get(i),
                        theImage, 300);
                } else if (theImage != null) {
                    theImage.setImageDrawable(null);
                }
                if (i > 4)
                    break;
            }

            itemView.setOnTouchListener(new SuggestionMultiSwipeListener(this));
        }

        /**
         * For example, a card at screen position (10, 200) that is 300 wide and 150 tall gives
         * Rect(10, 200, 310, 350).
         */
        final Rect getCardBounds() {
            int[] location = new int[2];
            // getLocationOnScreen fills the x and then the y of the card's top-left corner.
            cardView.getLocationOnScreen(location);
            return new Rect(location[0],
                location[1],
                location[0] + cardView.getWidth(),
                location[1] + cardView.getHeight());
        }
    }
