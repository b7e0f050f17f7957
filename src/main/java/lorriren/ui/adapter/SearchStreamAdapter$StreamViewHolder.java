/*
 * Holder for one stream row in search results: it inflates item_stream_entry, binds its views, and
 * fills them from a StreamHolder in bindItem. The info line shows either the stream's recent time
 * alone or an HTML summary of the latest feed, which uses a user lookup and a feed text formatter.
 * Flags and the image strip are set on every bind, so a reused holder shows the current item.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.MediaStore2;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.User;
import lorriren.ui.select.StreamHolder;
import lorriren.ui.loader.FeedTextFormatter;
import lorriren.ui.widget.FeedMultiImageView;
import lorriren.ui.widget.InflatedViewHolder;
import lorriren.ui.widget.ItemGroup;
import lorriren.util.TimeFormatter;

class SearchStreamAdapter$StreamViewHolder extends InflatedViewHolder {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.update)
    TextView info;
    @Bind(R.id.debug_info)
    TextView debugInfo;
    @Bind(R.id.new_flag)
    View newFlag;
    @Bind(R.id.pin_flag)
    View pinFlag;
    @Bind(R.id.images)
    FeedMultiImageView imageListView;

    public SearchStreamAdapter$StreamViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_stream_entry);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns an empty string when the store has no user for the id, so the summary text still
     * formats with a blank name.
     */
    private String getUserName(long userId, MediaStore2 userDao) {
        User holder = userDao.getMedia(userId);

        return holder != null ? holder.getDisplayName() : "";
    }

    /**
     * Sets the title, info text, new and pin flags and image strip from the item, using the
     * helpers the adapter passes in.
     */
    void bindItem(Context context, PhotoCache thumbLoader, MediaStore2 userDao, StreamHolder viewHolder, com.bumptech.glide.RequestManager requestManager, FeedTextFormatter imageLoader) {
        title.setText(viewHolder.stream.name);
        info.setVisibility(View.VISIBLE);
        // Without a feed the info shows only the relative time of dateOrdered, and the new flag is
        // hidden.
        if (viewHolder.feed == null) {
            info.setText(TimeFormatter.formatRecent(context, viewHolder.stream.dateOrdered));
            newFlag.setVisibility(View.GONE);
        } else {
            // The string resource takes the user name, the feed content and the time as its three
            // arguments, and the result is parsed as HTML so markup in the resource takes effect.
            info.setText(Html.fromHtml(context.getString(R.string.stream_latest_updates,
                    getUserName(viewHolder.feed.userId, userDao),
                    imageLoader.formatFeedContent(viewHolder.feed),
                    TimeFormatter.formatRecent(context, viewHolder.stream.dateOrdered))));

            // Shown if either hasMore or updated is true; both false hides it.
            newFlag.setVisibility(viewHolder.hasMore || viewHolder.updated ? View.VISIBLE : View.GONE);
        }

        // Set on every bind, so a pin state from the previous item does not carry over.
        pinFlag.setVisibility(viewHolder.stream.pin ? View.VISIBLE : View.GONE);

        // When medias is null, the image strip clears what it last showed.
        ItemGroup mediaGroup = new ItemGroup(viewHolder.medias, viewHolder.mediaCount);
        imageListView.bindImages(thumbLoader, requestManager, mediaGroup);
    }
}
