package lorriren.ui;

import java.util.List;

public interface PreloadProvider<T> {
    /**
     * Returns the items that need preloading for the given adapter position.
     *
     * @param position The adapter position to check.
     */
    List<T> getPreloadItems(int position);

    /**
     * Returns the request used to preload the given item.
     *
     * @param item The item whose request should be returned.
     */
    com.bumptech.glide.RequestBuilder getPreloadRequest(T item);

    /**
     * Request used when the item is loaded as a thumbnail rather than preloaded.
     */
    com.bumptech.glide.RequestBuilder getThumbnailRequest(T item);
}
