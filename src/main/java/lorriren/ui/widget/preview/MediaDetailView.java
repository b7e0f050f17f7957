/*
 * Zoomable image view for one pager page that loads a media item through the photo cache and, for
 * videos, paints a centred play icon over the image. bind shows the progress view, hides the error
 * view, records whether the item is a video, then starts the load with a listener that hides the
 * progress view when loading ends. Taps pass through a delegate that calls the play listener when
 * they land inside the icon and otherwise calls the regular tap listener.
 */
package lorriren.ui.widget.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.zhujing.everphotoly.R;

import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Media;

import solid.e.ViewUtils;
import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;
import solid.widget.scale.ScalableView;

public class MediaDetailView extends ScalableView {
    private Drawable playIcon;
    private boolean needsBoundsUpdate = true;    // Play icon bounds are recomputed before drawing while this is set.
    /**
     * Package-visible so the tap delegate can call it when a tap lands on the play icon.
     */
    OnTapPlayListener tapPlayListener;
    private boolean isVideo;

    public MediaDetailView(Context context) {
        super(context);
    }

    public MediaDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTapPlayListener(OnTapPlayListener tapPlayListener) {
        this.tapPlayListener = tapPlayListener;
    }

    @Override
    public void setOnViewTapListener(OnViewTapListener tapListener) {
        // Wrapping puts play-icon hit testing ahead of the caller's listener; a null listener is
        // still wrapped and the delegate then just skips it.
        super.setOnViewTapListener(new TapDelegate(this, tapListener));
    }

    public void bind(PhotoCache imageLoader, Context context, RequestManager requestManager, Media item, View progressView, View errorView, boolean isFirstBind) {
        setViewStates(progressView, errorView);
        updateMediaType(context, item.format);
        // The image is requested at the screen's pixel size, after the view states are set, so the
        // progress view stays visible until the load listener fires.
        imageLoader.displayWithFallback(requestManager, item, this,
                ViewUtils.getScreenWidth(context), ViewUtils.getScreenHeight(context),
                createLoadListener(progressView, errorView, imageLoader, requestManager, item), isFirstBind);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        if (isVideo && playIcon != null) {
            if (needsBoundsUpdate) {
                int width = getWidth();
                int height = getHeight();
                int intrinsicWidth = playIcon.getIntrinsicWidth();
                int intrinsicHeight = playIcon.getIntrinsicHeight();
                // Centres the icon: for a 1080x1920 view and a 144x144 icon the bounds are (468,
                // 888, 612, 1032).
                playIcon.setBounds((width - intrinsicWidth) / 2,
                        (height - intrinsicHeight) / 2,
                        width - (width - intrinsicWidth) / 2,
                        height - (height - intrinsicHeight) / 2);
            }
            playIcon.draw(canvas);
        }
    }

    boolean isOnPlayButton(float px, float py) {
        // Only video pages with an icon can report a hit; the float tap position is truncated to
        // whole pixels before testing it against the icon's drawn bounds.
        return isVideo
                && playIcon != null
                && playIcon.getBounds().contains((int) px, (int) py);
    }

    /**
     * Creates the listener that hides the progress view once loading ends; subclasses may override it.
     */
    public com.bumptech.glide.request.RequestListener createLoadListener(View progressView, View errorView, PhotoCache imageLoader, RequestManager requestManager, Media item) {
        return new HideOnLoadListener(this, progressView);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (playIcon != null) {
            needsBoundsUpdate = true;
        }
    }

    private void setViewStates(View progressView, View errorView) {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    private void updateMediaType(Context context, String format) {
        // Recomputed on every bind; a non-video item keeps any earlier icon, but with isVideo
        // false it is neither drawn nor hit-tested.
        isVideo = "video".equals(format);
        if (isVideo) {
            // If Media is a video, draw a Play button
            playIcon = context.getResources().getDrawable(R.drawable.icon_details_play);
            needsBoundsUpdate = true;
        }
    }
}
