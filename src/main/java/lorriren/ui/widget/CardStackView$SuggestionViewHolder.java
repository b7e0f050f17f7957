/*
 * Inflates the suggestion card layout and fills it from one MediaList: the title, a time or
 * description line, and the items in a FeedMultiImageView. Confirm, cancel and a click on the
 * whole card each get a listener carrying this holder, the hotspot subject and the list.
 * getCardRect reports where the card sits on screen.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.MediaList;
import lorriren.util.TimeFormatter;

class CardStackView$SuggestionViewHolder extends InflatedViewHolder {
        @Bind(R.id.card) View cardView;
        @Bind(R.id.text_title) TextView textTitle;
        @Bind(R.id.text_time) TextView textTime;
        @Bind(R.id.images) FeedMultiImageView feedMultiImageView;
        @Bind(R.id.btn_confirm) View buttonConfirm;
        @Bind(R.id.btn_cancel) View buttonCancel;
        private Context context;

        public CardStackView$SuggestionViewHolder(Context context, ViewGroup parent) {
            super(parent, R.layout.item_pending_suggestion);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        public void bindItem(MediaList mediaList, final rx.subjects.PublishSubject<HotspotInfo> hotspotInfoSubject, PhotoCache photoCache, com.bumptech.glide.RequestManager requestManager) {
            textTitle.setText(mediaList.title);
            // With no description, the line is built from a string resource with two arguments:
            // the formatted cursor time and pageSize. A non-empty description replaces it
            // entirely.
            if (TextUtils.isEmpty(mediaList.description)) {
                textTime.setText(context.getString(R.string.suggestion_time_label, TimeFormatter.formatSmart(context, mediaList.cursor), mediaList.pageSize));
            }
            else {
                textTime.setText(mediaList.description);
            }

            if (mediaList.items != null) {
                feedMultiImageView.bindImages(photoCache, requestManager, new ItemGroup(mediaList.items, mediaList.pageSize));
            }

            buttonConfirm.setOnClickListener(new SuggestionFirstClickListener(this, hotspotInfoSubject, mediaList));

            buttonCancel.setOnClickListener(new SuggestionSecondClickListener(this, hotspotInfoSubject, mediaList));

            // A tap anywhere on itemView also reaches a listener, separate from the two buttons.
            itemView.setOnClickListener(new SuggestionClickListener(this, hotspotInfoSubject, mediaList));
        }

        /**
         * getLocationOnScreen fills the top-left corner, and the width and height are added to it.
         * A 600 by 400 card at (40, 300) gives Rect(40, 300, 640, 700). The result is only
         * meaningful after layout.
         */
        final Rect getCardRect() {
            int[] location = new int[2];
            cardView.getLocationOnScreen(location);
            return new Rect(location[0], location[1], location[0] + cardView.getWidth(), location[1] + cardView.getHeight());
        }
    }
