/*
 * Opens the media item bound to a page through MediaOpener when its play icon is tapped, using the
 * adapter's context.
 */
package lorriren.ui.widget.preview;

import lorriren.model.data.Media;
import lorriren.util.MediaOpener;

class VideoPlayListener implements OnTapPlayListener {
    final MediaPagerAdapter adapter;
    final Media item;

    VideoPlayListener(MediaPagerAdapter adapter, Media item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onPlay() {
        MediaOpener.openMedia(adapter.context, item);
    }
}
