/*
 * Inflates the pending-stream card layout and fills it from one MediaList. It shows the title, the
 * list's cursor formatted by TimeFormatter, and the list's items in a FeedMultiImageView. The
 * confirm and cancel buttons get listeners built from this holder, the shared hotspot subject and
 * the bound list, so a click can be reported through that subject.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.MediaList;
import lorriren.util.TimeFormatter;

class CardStackView$PendingStreamViewHolder extends InflatedViewHolder {
        @Bind(R.id.text_title) TextView textTitle;
        @Bind(R.id.text_time) TextView textTime;
        @Bind(R.id.images) FeedMultiImageView feedMultiImageView;
        @Bind(R.id.btn_confirm) View buttonConfirm;
        @Bind(R.id.btn_cancel) View buttonCancel;
        private Context context;

        public CardStackView$PendingStreamViewHolder(Context context, ViewGroup parent) {
            super(parent, R.layout.item_pending_stream);
            // The @Bind fields are null until this binds them to views inside itemView, so it must
            // run before bindItem.
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        public void bindItem(MediaList mediaList, final rx.subjects.PublishSubject<HotspotInfo> hotspotInfoSubject, PhotoCache photoCache, com.bumptech.glide.RequestManager requestManager) {
            textTitle.setText(mediaList.title);
            textTime.setText(TimeFormatter.formatSmart(context, mediaList.cursor));
            // With a null items list, bindImages is not called at all, and the image grid keeps
            // the state it was inflated with.
            if (mediaList.items != null) {
                feedMultiImageView.bindImages(photoCache, requestManager, new ItemGroup(mediaList.items, mediaList.pageSize));
            }

            buttonConfirm.setOnClickListener(new PendingStreamFirstClickListener(this, hotspotInfoSubject, mediaList));

            buttonCancel.setOnClickListener(new PendingStreamSecondClickListener(this, hotspotInfoSubject, mediaList));
        }
    }
