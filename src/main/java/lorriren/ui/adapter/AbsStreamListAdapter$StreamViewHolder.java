/*
 * Renders one stream entry: its name, an update line, new and pin flags, a strip of images and a
 * date range. bindStream reads everything from a StreamHolder and sets title, info, newFlag,
 * pinFlag, the images and tvDate on every call. Because of that, a recycled holder shows nothing
 * left over from its last stream in those views. User names come from the MediaStore2 passed in
 * and are looked up on each bind.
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

/**
 * Stream list item
 */
class AbsStreamListAdapter$StreamViewHolder extends InflatedViewHolder {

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
    @Bind(R.id.tv_date)
    TextView tvDate;

    public AbsStreamListAdapter$StreamViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_stream_entry);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns the display name for userId, or an empty string when the store has no such user, so
     * the formatted update line never receives null for that argument.
     */
    private String userNameOf(long userId, MediaStore2 userDao) {
        User u = userDao.getMedia(userId);
        return (u != null) ? u.getDisplayName() : "";
    }

    void bindStream(Context context, final PhotoCache loader, final MediaStore2 userDao, StreamHolder holder, com.bumptech.glide.RequestManager requestManager,
                    FeedTextFormatter nameFormatter, int i) {
        title.setText(holder.stream.name);

        info.setVisibility(View.VISIBLE);
        // Without a feed, the line is only the relative update time and the new flag is hidden.
        // With a feed, it is HTML built from the poster's name, the formatted feed content and
        // that same time, and the flag shows if hasMore or updated is set.
        if (holder.feed == null) {
            info.setText(TimeFormatter.formatDaysAgo(holder.stream.updateTime));
            newFlag.setVisibility(View.GONE);
        } else {
            info.setText(Html.fromHtml(context.getString(
                    R.string.stream_latest_updates,
                    userNameOf(holder.feed.userId, userDao),
                    nameFormatter.formatFeedContent(holder.feed),
                    TimeFormatter.formatDaysAgo(holder.stream.updateTime))));
            newFlag.setVisibility(holder.hasMore || holder.updated ? View.VISIBLE : View.GONE);
        }

        pinFlag.setVisibility(holder.stream.pin ? View.VISIBLE : View.GONE);

        // With null medias the image view clears what a recycled holder last showed.
        imageListView.bindImages(loader, requestManager, new ItemGroup(holder.medias, holder.stream.mediaCount));

        // The date hides only when both times are 0; if just one is 0, for example createTime 0
        // with updateTime set, the range is still formatted and shown.
        if (holder.stream.createTime == 0 && holder.stream.updateTime == 0) {
            tvDate.setVisibility(View.GONE);
        } else {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(TimeFormatter.formatRange(holder.stream.createTime, holder.stream.updateTime));
        }
    }
}
