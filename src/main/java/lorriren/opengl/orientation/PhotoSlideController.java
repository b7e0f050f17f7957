package lorriren.opengl.orientation;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;

import lorriren.opengl.data.MediaObject;
import lorriren.opengl.data.MediaPath;
import lorriren.opengl.data.MediaResource;
import lorriren.opengl.data.MediaSet;
import lorriren.opengl.render.GLRenderer;
import lorriren.opengl.ui.GLViewListener;
import lorriren.opengl.ui.GlController;
import lorriren.opengl.view.GlView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Moves the viewer between the photos of a media set. It keeps the current photo and its
 * neighbours decoded while resumed, the edit (selection) mode, and tells the screen when the
 * shown photo changes.
 */
public class PhotoSlideController implements MediaSet.ContentListener {
    // photos kept decoded on each side of the current one
    private static final int CACHE_RADIUS = 1;

    private final GLRenderer renderer;
    private final GlController controller;
    private final MediaSet mediaSet;
    private final MediaPath contentPath;
    private final int firstIndex;
    private final int lastIndex;
    private final boolean wrap;
    private final MediaObject[] window = new MediaObject[2 * CACHE_RADIUS + 1];
    private boolean editing;
    private boolean overlayVisible = true;
    private boolean paused = true;
    private boolean loading;
    private int currentIndex = -1;
    private MediaPath currentPath;
    private LibPreviewStateListener stateListener;

    /**
     * Shows the items of mediaSet from firstIndex to lastIndex (-1: to the end). contentPath is
     * what the screen is told on content changes. With wrap, sliding past the last photo shows
     * the first one again.
     */
    public PhotoSlideController(GLRenderer renderer, GlController controller, MediaSet mediaSet,
            MediaPath contentPath, int firstIndex, int lastIndex, boolean editing, boolean wrap) {
        this.renderer = renderer;
        this.controller = controller;
        this.mediaSet = mediaSet;
        this.contentPath = contentPath;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        this.editing = editing;
        this.wrap = wrap;
    }

    public void setStateListener(LibPreviewStateListener listener) {
        stateListener = listener;
    }

    /**
     * -1 while no photo is shown.
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        if (this.editing == editing) {
            return;
        }
        this.editing = editing;
        GLViewListener listener = controller.getViewListener();
        if (listener != null) {
            listener.onEditModeChanged(editing);
        }
        controller.requestRender();
    }

    public void setOverlayVisible(boolean visible) {
        if (overlayVisible == visible) {
            return;
        }
        overlayVisible = visible;
        GLViewListener listener = controller.getViewListener();
        if (listener != null) {
            listener.onFullScreenChanged(!visible);
        }
    }

    /**
     * Shows the photo at index; path is that photo's path.
     */
    public void setCurrentPhoto(MediaPath path, int index) {
        currentPath = path;
        currentIndex = clampIndex(index);
        refreshWindow();
    }

    public void resume() {
        paused = false;
        mediaSet.addContentListener(this);
        refreshWindow();
    }

    /**
     * Cancels the decode jobs; decoded photos are kept for the resume.
     */
    public void pause() {
        paused = true;
        mediaSet.removeContentListener(this);
        for (MediaObject item : window) {
            if (item != null) {
                item.getResource().cancelTasks();
            }
        }
        updateLoading();
    }

    /**
     * The shown photo (offset 0) or a neighbour (-1, 1); null where there is none.
     */
    public MediaObject getItem(int offset) {
        if (offset < -CACHE_RADIUS || offset > CACHE_RADIUS) {
            return null;
        }
        return window[offset + CACHE_RADIUS];
    }

    public boolean canMove(int delta) {
        return currentIndex >= 0 && indexAt(delta) >= 0;
    }

    /**
     * Slides delta photos on. Returns false at the end of the range.
     */
    public boolean moveBy(int delta) {
        int target = currentIndex < 0 ? -1 : indexAt(delta);
        if (target < 0) {
            return false;
        }
        currentIndex = target;
        refreshWindow();
        MediaObject current = getItem(0);
        currentPath = current == null ? null : current.getPath();
        if (stateListener != null) {
            stateListener.onPositionChanged(currentIndex);
        }
        return true;
    }

    /**
     * In edit mode: selects the shown photo, or unselects it when it was selected.
     */
    public void toggleSelection() {
        MediaObject item = getItem(0);
        if (item == null) {
            return;
        }
        boolean selected = !mediaSet.isSelected(item);
        mediaSet.setSelected(item, currentIndex, selected);
        GLViewListener listener = controller.getViewListener();
        if (listener != null) {
            listener.onSelectionChanged(selected);
        }
    }

    @Override
    public void onContentDirty() {
        renderer.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                onContentChanged();
            }
        });
    }

    /**
     * Stays on the shown photo when it only moved a little, as after a removal before it;
     * otherwise keeps the index.
     */
    private void onContentChanged() {
        if (currentIndex >= 0) {
            currentIndex = clampIndex(findNear(currentPath, currentIndex));
        }
        refreshWindow();
        GLViewListener listener = controller.getViewListener();
        if (listener != null) {
            listener.onContentChanged(contentPath, mediaSet.getMediaItemCount());
        }
    }

    private int findNear(MediaPath path, int index) {
        MediaObject object = path == null ? null : path.getObject();
        if (object == null) {
            return index;
        }
        int end = endIndex();
        for (int distance = 0; distance <= 2 * CACHE_RADIUS; distance++) {
            for (int candidate : new int[]{index - distance, index + distance}) {
                if (candidate < firstIndex || candidate > end) {
                    continue;
                }
                ArrayList<MediaObject> items = mediaSet.getMediaItem(candidate, candidate + 1);
                if (!items.isEmpty() && items.get(0) == object) {
                    return candidate;
                }
            }
        }
        return index;
    }

    private int endIndex() {
        int last = mediaSet.getMediaItemCount() - 1;
        return lastIndex < 0 ? last : Math.min(lastIndex, last);
    }

    /**
     * -1 when the range is empty.
     */
    private int clampIndex(int index) {
        int end = endIndex();
        if (end < firstIndex) {
            return -1;
        }
        return Math.max(firstIndex, Math.min(end, index));
    }

    /**
     * The index delta photos from the current one, or -1 past the range without wrap.
     */
    private int indexAt(int delta) {
        int end = endIndex();
        if (end < firstIndex) {
            return -1;
        }
        int index = currentIndex + delta;
        if (index >= firstIndex && index <= end) {
            return index;
        }
        if (!wrap) {
            return -1;
        }
        int count = end - firstIndex + 1;
        return firstIndex + (((index - firstIndex) % count) + count) % count;
    }

    /**
     * Fetches the items around the current one. Items that left the window free their
     * pictures; while resumed, the new ones start decoding.
     */
    private void refreshWindow() {
        MediaObject[] next = new MediaObject[window.length];
        if (currentIndex >= 0) {
            for (int offset = -CACHE_RADIUS; offset <= CACHE_RADIUS; offset++) {
                int index = indexAt(offset);
                if (offset != 0 && index == currentIndex) {
                    continue;
                }
                if (index >= 0) {
                    ArrayList<MediaObject> items = mediaSet.getMediaItem(index, index + 1);
                    next[offset + CACHE_RADIUS] = items.isEmpty() ? null : items.get(0);
                }
            }
        }
        for (MediaObject old : window) {
            if (old != null && !Arrays.asList(next).contains(old)) {
                old.getResource().release();
            }
        }
        System.arraycopy(next, 0, window, 0, window.length);
        if (!paused) {
            startLoads();
        }
        updateLoading();
        controller.requestRender();
    }

    private void startLoads() {
        GlView glView = renderer.getGlView();
        for (int i = 0; i < window.length; i++) {
            final MediaObject item = window[i];
            if (item == null) {
                continue;
            }
            MediaResource resource = item.getResource();
            if (resource.getBitmap() == null && resource.getImageTask() == null) {
                resource.setImageTask(glView.submit(item.requestImage(MediaObject.TYPE_THUMBNAIL),
                        new GlView.Callback<Bitmap>() {
                            @Override
                            public void onDone(final GlView.Task<Bitmap> task) {
                                renderer.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onImageDone(item, task);
                                    }
                                });
                            }
                        }));
            }
            boolean current = i == CACHE_RADIUS;
            if (current && (item.getSupportedOperations() & MediaObject.SUPPORT_FULL_IMAGE) != 0
                    && resource.getDecoder() == null && resource.getLargeImageTask() == null) {
                resource.setLargeImageTask(glView.submit(item.requestLargeImage(),
                        new GlView.Callback<BitmapRegionDecoder>() {
                            @Override
                            public void onDone(final GlView.Task<BitmapRegionDecoder> task) {
                                renderer.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onLargeImageDone(item, task);
                                    }
                                });
                            }
                        }));
            }
        }
    }

    private boolean inWindow(MediaObject item) {
        return Arrays.asList(window).contains(item);
    }

    private void onImageDone(MediaObject item, GlView.Task<Bitmap> task) {
        MediaResource resource = item.getResource();
        Bitmap bitmap = task.get();
        if (resource.getImageTask() != task || !inWindow(item)) {
            // a newer request or a release came first
            if (bitmap != null) {
                bitmap.recycle();
            }
            return;
        }
        resource.setImageTask(null);
        if (bitmap != null) {
            resource.setBitmap(bitmap);
        }
        updateLoading();
        controller.requestRender();
    }

    private void onLargeImageDone(MediaObject item, GlView.Task<BitmapRegionDecoder> task) {
        MediaResource resource = item.getResource();
        BitmapRegionDecoder decoder = task.get();
        if (resource.getLargeImageTask() != task || !inWindow(item)) {
            if (decoder != null) {
                decoder.recycle();
            }
            return;
        }
        resource.setLargeImageTask(null);
        if (decoder != null) {
            resource.setDecoder(decoder);
        }
        controller.requestRender();
    }

    /**
     * Loading means the shown photo has no picture yet and a job for it is running.
     */
    private void updateLoading() {
        MediaObject current = getItem(0);
        boolean now = current != null && current.getResource().getBitmap() == null
                && (current.getResource().getImageTask() != null || current.isLoading());
        if (now == loading) {
            return;
        }
        loading = now;
        GLViewListener listener = controller.getViewListener();
        if (listener != null) {
            listener.onLoadingChanged(now);
        }
    }
}
