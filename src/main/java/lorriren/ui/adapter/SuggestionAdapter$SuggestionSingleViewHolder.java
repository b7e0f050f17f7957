/*
 * Card holder for an introduction with one image. bindSuggestion sets the title and description,
 * loads the first image URL with Picasso, and wires three listeners that each receive this holder:
 * a cancel listener, a whole-card click listener that also carries clickSubject and the
 * introduction, and a swipe touch listener.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhujing.everphotoly.R;

import lorriren.model.data.Introduction;
import lorriren.ui.widget.HotspotInfo;
import lorriren.ui.widget.InflatedViewHolder;

class SuggestionAdapter$SuggestionSingleViewHolder extends InflatedViewHolder {

        final SuggestionAdapter adapter;

        @Bind(R.id.card)
        View cardView;

        @Bind(R.id.title)
        TextView textTitle;

        @Bind(R.id.description)
        TextView description;

        @Bind(R.id.image)
        RoundedImageView image;

        @Bind(R.id.cancel)
        View cancel;

        public SuggestionAdapter$SuggestionSingleViewHolder(SuggestionAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.item_suggestion_single);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }

        public void bindSuggestion(final Introduction intro, final rx.subjects.PublishSubject<HotspotInfo> clickSubject
            , final com.bumptech.glide.RequestManager requestManager) {
            textTitle.setText(intro.title);
            description.setText(intro.desc);

            // Index 0 exists because the adapter creates this row type only for introductions
            // whose imageList has exactly one entry.
            com.squareup.picasso.Picasso.with(itemView.getContext())
                .load(intro.imageList[0])
                .into(image);

            cancel.setOnClickListener(new SuggestionSingleClickListener(this));

            // The listener is replaced on every bind, so a recycled card reports the introduction
            // it currently shows.
            itemView.setOnClickListener(new SuggestionSingleIntroClickListener(this,
                clickSubject, intro));

            itemView.setOnTouchListener(new SuggestionSingleSwipeListener(this));
        }
    }
