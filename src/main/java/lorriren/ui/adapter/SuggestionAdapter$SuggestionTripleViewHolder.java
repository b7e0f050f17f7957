/*
 * Card holder for an introduction with three images. bindSuggestion sets the title, description
 * and image count, wires cancel, whole-card click and swipe touch listeners around this holder,
 * and loads three image URLs with Picasso.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhujing.everphotoly.R;

import lorriren.model.data.Introduction;
import lorriren.ui.widget.HotspotInfo;
import lorriren.ui.widget.InflatedViewHolder;

class SuggestionAdapter$SuggestionTripleViewHolder extends InflatedViewHolder {

        final SuggestionAdapter adapter;

        @Bind(R.id.card)
        View cardView;

        @Bind(R.id.title)
        TextView textTitle;

        @Bind(R.id.description)
        TextView description;

        @Bind(R.id.image1)
        RoundedImageView image1;
        @Bind(R.id.image2)
        ImageView image2;
        @Bind(R.id.image3)
        RoundedImageView image3;

        @Bind(R.id.count)
        TextView count;

        @Bind(R.id.cancel)
        View cancel;

        public SuggestionAdapter$SuggestionTripleViewHolder(SuggestionAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.item_suggestion_tripple);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }

        public void bindSuggestion(final Introduction intro, final rx.subjects.PublishSubject<HotspotInfo> clickSubject
            , final com.bumptech.glide.RequestManager requestManager) {
            textTitle.setText(intro.title);
            description.setText(intro.desc);
            // Shows imageCount from the introduction, which can differ from the three images
            // loaded below.
            count.setText(String.valueOf(intro.imageCount));

            cancel.setOnClickListener(new SuggestionTripleClickListener(this));

            // Created on every bind, so a recycled card emits the introduction it currently shows.
            itemView.setOnClickListener(new SuggestionTripleIntroClickListener(this,
                clickSubject, intro));

            // Indexes 0 to 2 exist because the adapter creates this row type only for
            // introductions whose imageList has exactly three entries.
            com.squareup.picasso.Picasso.with(itemView.getContext())
                .load(intro.imageList[0])
                .into(image1);
            com.squareup.picasso.Picasso.with(itemView.getContext())
                .load(intro.imageList[1])
                .into(image2);
            com.squareup.picasso.Picasso.with(itemView.getContext())
                .load(intro.imageList[2])
                .into(image3);

            itemView.setOnTouchListener(new SuggestionTripleSwipeListener(this));
        }
    }
