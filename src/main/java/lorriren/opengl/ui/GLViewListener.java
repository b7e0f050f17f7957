package lorriren.opengl.ui;

import lorriren.opengl.data.MediaPath;

/**
 * What the photo viewer reports to its screen. Coordinates are in view pixels.
 */
public interface GLViewListener {
    void onDown(int x, int y);

    void onSingleTapUp(int x, int y);

    void onTouchStateChanged(boolean isDown);

    /**
     * A tap in edit mode selected or unselected the current photo.
     */
    void onSelectionChanged(boolean selected);

    void onScrollStart();

    void onScrollEnd();

    /**
     * The media set changed; total is its new item count.
     */
    void onContentChanged(MediaPath path, int total);

    /**
     * A slide finished on another photo.
     */
    void onCurrentItemChanged();

    void onEditModeChanged(boolean isEditing);

    /**
     * The current photo started or finished loading.
     */
    void onLoadingChanged(boolean isLoading);

    /**
     * True when the overlay was hidden, false when it shows again.
     */
    void onFullScreenChanged(boolean isFullScreen);
}
