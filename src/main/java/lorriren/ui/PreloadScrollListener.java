/*
 * Preloads Glide images for RecyclerView positions just beyond the visible range, in the scroll
 * direction. onScrolled compares the first visible position with the previous one and calls
 * preloadInDirection. That method clears queued targets when the direction flips, then asks
 * preloadRange for preloadCount positions. preloadRange clamps to itemCount, skips covered
 * positions, gets each position's items and sizes from the two providers, and loads them into
 * pooled targets.
 */
package lorriren.ui;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.List;

import solid.e.SdkLevels;
import solid.widget.RecyclerViewUtils;

public class PreloadScrollListener<T> extends RecyclerView.OnScrollListener {

    private boolean scrollingDown = true;
    private int lastFirstVisible;

    /**
     * Bounds of the last preloadRange pass: lowerPreloaded is its start and upperPreloaded is its
     * exclusive end.
     */
    private int upperPreloaded, lowerPreloaded;
    final private int preloadCount;

    final private RequestManager requestManager;
    final private PreloadProvider<T> provider;
    final private SizeProvider<T> sizeProvider;

    private PreloadRequestPool preloadPool, thumbnailPool;

    private int itemCount;

    public static <T> PreloadScrollListener forPreload(RequestManager requestManager,
                                                    PreloadProvider<T> provider,
                                                    SizeProvider<T> sizeProvider) {
        return new PreloadScrollListener<>(requestManager, provider, sizeProvider, 96);
    }

    public static <T> PreloadScrollListener forThumbnails(RequestManager requestManager,
                                                    PreloadProvider<T> provider,
                                                    SizeProvider<T> sizeProvider) {
        return new PreloadScrollListener<>(requestManager, provider, sizeProvider, 24);
    }

    private PreloadScrollListener(RequestManager requestManager, PreloadProvider<T> provider, SizeProvider<T> sizeProvider,
                                  int preloadCount) {
        this.requestManager = requestManager;
        this.provider = provider;
        this.sizeProvider = sizeProvider;
        this.preloadCount = preloadCount;

        // The pool holds one target more than preloadCount, so the preloadCount clears in fillPool
        // leave one target untouched.
        preloadPool = new PreloadRequestPool(this, preloadCount + 1);
    }

    public void preloadInitial(RecyclerView recyclerView) {
        if (SdkLevels.SDK21) return;
        itemCount = RecyclerViewUtils.getItemCount(recyclerView);
        Pair<Integer, Integer> range = RecyclerViewUtils.getVisibleRange(recyclerView);
        int start = range.first;
        // end is the position just after the last visible one. With 0 to 9 visible and
        // preloadCount 96, positions from 10 up to but not including 154 are requested.
        int end = start + Math.abs(range.second - range.first) + 1;
        preloadRange(end, end + (int)(preloadCount * 1.5f), false);

        new Thread(new PreloadWarmUpTask(this)).start();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int itemCount = RecyclerViewUtils.getItemCount(recyclerView);
        Pair<Integer, Integer> range = RecyclerViewUtils.getVisibleRange(recyclerView);

        int first = range.first;
        int visibleCount = Math.abs(range.second - range.first) + 1;

        this.itemCount = itemCount;

        // A larger first position means scrolling down, so preloading starts just past the last
        // visible item: with 12 to 20 visible it runs from 21 toward 117. An unchanged first
        // position loads nothing.
        if (first > lastFirstVisible) {
            preloadInDirection(first + visibleCount, true);
        } else if (first < lastFirstVisible){
            preloadInDirection(first, false);
        }

        lastFirstVisible = first;
    }

    /**
     * Acquires preloadCount pooled targets with zero size and clears each through the
     * RequestManager, cancelling the requests they carried.
     */
    final void fillPool() {
        for (int i = 0; i < preloadCount; i++) {
            requestManager.clear(preloadPool.acquire(0, 0));
        }
    }

    private void preloadInDirection(int start, boolean down) {
        // On a direction change, the pending requests for the old direction are cleared first.
        if (scrollingDown != down) {
            scrollingDown = down;
            fillPool();
        }
        int end = start + (down ? preloadCount : -preloadCount);
        preloadRange(start, end, false);
    }

    private void preloadRange(int from, int to, boolean withThumbnails) {
        boolean down = from < to;
        int start;
        int end;
        if (down) {
            // A downward pass starts at the previous upper bound when that is further along. From
            // 21 to 117 after a pass ending at 110, only positions 110 to 116 are requested.
            start = Math.max(upperPreloaded, from);
            end = to;
        } else {
            // An upward pass stops at the previous lower bound. From 50 to -46 with a lower bound
            // of 110, end is 50 and start is clamped to 0, so positions are walked from 49 down to
            // 0.
            end = Math.min(lowerPreloaded, from);
            start = to;
        }
        end = Math.min(itemCount, end);
        start = Math.min(itemCount, Math.max(0, start));
        // The thumbnail range begins just after end, has the main range's length and is clamped to
        // itemCount.
        int thumbnailStart = end + 1;
        int thumbnailEnd = Math.min(itemCount, thumbnailStart + Math.abs(end - start));
        thumbnailStart = Math.min(itemCount, Math.max(0, thumbnailStart));
        if (down) {
            for (int i = start; i < end; i++) {
                List<T> items = provider.getPreloadItems(i);
                preloadItems(items, i, true);
            }
            if (withThumbnails) {
                for (int i = thumbnailStart; i < thumbnailEnd; i++) {
                    List<T> items = provider.getPreloadItems(i);
                    loadThumbnails(items, i, true);
                }
            }
        } else {
            for (int i = end - 1; i >= start; i--) {
                List<T> items = provider.getPreloadItems(i);
                preloadItems(items, i, false);
            }
            if (withThumbnails) {
                for (int i = thumbnailEnd - 1; i >= thumbnailStart; i--) {
                    List<T> items = provider.getPreloadItems(i);
                    loadThumbnails(items, i, true);
                }
            }
        }

        // The stored bounds describe the range just computed, in either direction.
        lowerPreloaded = start;
        upperPreloaded = end;
    }

    private void preloadItems(List<T> items, int position, boolean down) {

        int numItems = items.size();

        // Items at one position are visited in scroll order, and each item's index is passed on to
        // SizeProvider.
        if (down) {
            for (int i = 0; i < numItems; i++) {
                preloadItem(items.get(i), position, i);
            }
        } else {
            for (int i = numItems - 1; i >= 0; i--) {
                preloadItem(items.get(i), position, i);
            }
        }
    }

    private void loadThumbnails(List<T> items, int position, boolean down) {
        int numItems = items.size();

        if (down) {
            for (int i = 0; i < numItems; i++) {
                loadThumbnail(items.get(i), position, i);
            }
        } else {
            for (int i = numItems - 1; i >= 0; i--) {
                loadThumbnail(items.get(i), position, i);
            }
        }
    }

    private void preloadItem(T item, int position, int i) {
        int[] dimens = sizeProvider.getPreloadSize(item, position, i);
        // A null size from SizeProvider skips the item. Otherwise the request loads into the next
        // pooled target, resized to those dimensions.
        if (dimens != null) {
            provider.getPreloadRequest(item).into(preloadPool.acquire(dimens[0], dimens[1]));
        }
    }

    private void loadThumbnail(T item, int position, int i) {
        int[] dimens = sizeProvider.getPreloadSize(item, position, i);
        if (dimens != null) {
            provider.getThumbnailRequest(item).into(thumbnailPool.acquire(dimens[0], dimens[1]));
        }
    }
}
