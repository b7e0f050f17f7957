/*
 * Fills one stream row of the profile list from a `StreamHolder`. The constructor inflates
 * `item_stream_entry` through `InflatedViewHolder` and binds fields, after which `bindEntry` sets
 * the stream name, the update line, the flags, the image strip and the date range. When the entry
 * carries a feed, the update line combines the feed author's name from the user store, the
 * formatted feed text and the recent time. Otherwise it shows the time alone.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.zhujing.everphotoly.R;

import rx.subjects.PublishSubject;

import lorriren.model.MediaStore2;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.User;
import lorriren.ui.loader.FeedTextFormatter;
import lorriren.ui.select.StreamHolder;
import lorriren.ui.widget.FeedMultiImageView;
import lorriren.ui.widget.InflatedViewHolder;
import lorriren.ui.widget.ItemGroup;
import lorriren.util.TimeFormatter;

class MyProfileAdapter$StreamViewHolder extends InflatedViewHolder {
    @Bind(R.id.title) TextView title;
    @Bind(R.id.update) TextView info;
    @Bind(R.id.debug_info) TextView debugInfo;
    @Bind(R.id.new_flag) View newFlag;
    @Bind(R.id.pin_flag) View pinFlag;
    @Bind(R.id.images) FeedMultiImageView imageListView;
    @Bind(R.id.tv_date) TextView tvDate;

    public MyProfileAdapter$StreamViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_stream_entry);
        ButterKnife.bind(this, itemView);
    }

    /**
     * An unknown user id yields an empty string, so the update format still receives a value for
     * the name.
     */
    private String getUserName(long userId, MediaStore2 dao) {
        User user = dao.getMedia(userId);
        return user != null ? user.getDisplayName() : "";
    }


    void bindEntry(final Context context, PhotoCache imageLoader, MediaStore2 userDao, StreamHolder entry,
                   RequestManager picasso, FeedTextFormatter updateFormatter,
                   final PublishSubject<Long> selectedIds) {

        title.setText(entry.stream.name);
        // Made visible on every bind, since both branches below put text into it.
        info.setVisibility(View.VISIBLE);
        if (entry.feed == null) {
            // Without a feed only the recent time is shown and the new flag is always hidden.
            info.setText(TimeFormatter.formatRecent(context, entry.stream.dateOrdered));
            newFlag.setVisibility(View.GONE);
        } else {
            String name = getUserName(entry.feed.userId, userDao);

            // `stream_latest_updates` receives three arguments (name, feed text, time), and the
            // result is parsed as HTML.
            info.setText(Html.fromHtml(context.getString(R.string.stream_latest_updates,
                    name,
                    updateFormatter.formatFeedContent(entry.feed),
                    TimeFormatter.formatRecent(context, entry.stream.dateOrdered))));
            // New when the entry has more content or was updated.
            newFlag.setVisibility((entry.hasMore || entry.updated) ? View.VISIBLE : View.GONE);
        }
        pinFlag.setVisibility(entry.stream.pin ? View.VISIBLE : View.GONE);
        pinFlag.setVisibility(View.GONE);
        // Null medias clears the images. ItemGroup gets the shown medias plus the
        // stream's total media count.
        imageListView.bindImages(imageLoader, picasso, new ItemGroup(entry.medias, entry.stream.mediaCount));

        // A zero for both times counts as no date and hides the label; if either is set, the range
        // is formatted, e.g. `createTime` 0 with a non-zero `updateTime` is still shown.
        if (entry.stream.createTime == 0 && entry.stream.updateTime == 0) {
            tvDate.setVisibility(View.GONE);
        } else {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(TimeFormatter.formatRange(entry.stream.createTime, entry.stream.updateTime));
        }
    }
}
