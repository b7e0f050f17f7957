/*
 * Image tile for one media item or a time range: the display methods record whether the item is a
 * video and hand loading to PhotoCache, which fills this view. Every instance crops to center over
 * a media_bg background. draw paints the image first, then, for videos, a play icon centered in
 * the view, recomputing its bounds when the type or size has changed.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.zhujing.everphotoly.R;

import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Media;
import solid.widget.ProportionImageView;

public class MediaView extends ProportionImageView {
    private Drawable playIcon;
    private boolean boundsDirty = true;
    private boolean isVideo;

    public MediaView(Context context) {
        super(context);
        init(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shorthand that uses the cached thumbnail rather than the scaled one.
     */
    public void display(PhotoCache photoCache, RequestManager requestManager, Media mediaInfo, int sort) {
        display(photoCache, requestManager, mediaInfo, sort, false);
    }

    public void display(PhotoCache photoCache, RequestManager requestManager, Media mediaInfo, int sort, boolean fitCenter) {
        // A null item shows a placeholder image and counts as a non-video, so no play icon is
        // drawn.
        if (mediaInfo == null) {
            setMediaType(getContext(), "jpeg");
            setImageResource(R.drawable.font_loading_album);
        } else {
            setMediaType(getContext(), mediaInfo.format);
            if (fitCenter) {
                photoCache.displayScaledThumbnail(requestManager, mediaInfo, this, sort);
            } else {
                photoCache.displayCachedThumbnail(requestManager, mediaInfo, this, sort);
            }
        }
    }

    /**
     * type decides the play icon exactly as format does in display; min and max go to PhotoCache
     * unchanged.
     */
    public void displayTimeRange(PhotoCache photoCache, RequestManager requestManager, long min, long max, String type, int sort) {
        setMediaType(getContext(), type);
        photoCache.displayTimeRange(requestManager, min, max, this, sort);
    }

    @Override public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);

        if (isVideo && playIcon != null) {
            if (boundsDirty) {
                int cw = getWidth();
                int ch = getHeight();
                int iw = playIcon.getIntrinsicWidth();
                int ih = playIcon.getIntrinsicHeight();
                // Example: a 200px-wide view with a 48px icon gives left (200 - 48) / 2 = 76 and
                // right 124; the vertical axis works the same way.
                playIcon.setBounds((cw - iw) / 2, (ch - ih) / 2, cw - (cw - iw) / 2, ch - (ch - ih) / 2);
            }
            playIcon.draw(canvas);
        }
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only flags the bounds when an icon exists; setMediaType flags them itself when it loads
        // one.
        if (playIcon != null) {
            boundsDirty = true;
        }
    }

    private void init(Context context) {
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        setBackgroundColor(context.getResources().getColor(R.color.media_bg));
    }

    private void setMediaType(Context context, String type) {
        // Any type other than exactly "video", including null, clears isVideo; an icon loaded
        // earlier is kept but no longer drawn.
        isVideo = "video".equals(type);
        if (isVideo) {
            playIcon = context.getResources().getDrawable(R.drawable.icon_list_play);
            boundsDirty = true;
        }
    }

}
