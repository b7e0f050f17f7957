package lorriren.ui;

/**
 * Sizes become PreloadTarget's width and height; returning null skips the item without taking a
 * pooled target.
 */
public interface SizeProvider<T> {
    /**
     * Returns the size in pixels to preload the item with, or null if
     * the item should not be preloaded.
     *
     * @param item The resource being preloaded.
     * @param adapterPosition The adapter position of the resource.
     * @param perItemPosition The position of this particular preload within the
     *                        {@link PreloadProvider#getPreloadItems(int)} list.
     */
    int[] getPreloadSize(T item, int adapterPosition, int perItemPosition);
}
