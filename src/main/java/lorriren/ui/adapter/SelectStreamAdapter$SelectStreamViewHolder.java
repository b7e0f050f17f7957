/*
 * Stream row of the stream picker: it inflates item_select_stream and binds a title and an image.
 * bind fills them from a StreamHolder, using the PhotoCache and Glide RequestManager the adapter
 * passes in.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.cache.PhotoCache;
import lorriren.ui.select.StreamHolder;
import lorriren.ui.widget.InflatedViewHolder;

class SelectStreamAdapter$SelectStreamViewHolder extends InflatedViewHolder {

    @Bind(R.id.name) TextView title;
    @Bind(R.id.image) ImageView image;

    SelectStreamAdapter$SelectStreamViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_select_stream);
        ButterKnife.bind(this, itemView);
    }

    void bind(Context context, PhotoCache loader, com.bumptech.glide.RequestManager requestManager, StreamHolder streamHolder) {

        title.setText(streamHolder.stream.name);
        // A null or empty media list gets the placeholder. Otherwise the first media item becomes
        // the cover, loaded at the stream_cover_size dimension in pixels.
        if(streamHolder.medias !=null && streamHolder.medias .size() > 0) {
            loader.displayThumbnail(requestManager, streamHolder.medias.get(0), image, context.getResources().getDimensionPixelOffset(R.dimen.stream_cover_size));
        } else {
            loader.showPlaceholder(requestManager, image);
        }
    }
}
