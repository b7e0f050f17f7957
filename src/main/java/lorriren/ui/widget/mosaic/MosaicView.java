/*
 * Shows sectioned media in a grid and adds a pinch-scale drawing effect, pause and resume
 * propagation, day-based scrolling, and load-more and preload hooks. Construction computes the
 * grid from the screen width and installs the layout manager and spacing decoration, which
 * setAdapter relies on to attach its span lookup. Section lists go to the MosaicAdapter, then
 * spans are recomputed and preloading starts. Scale callbacks store factors that dispatchDraw
 * applies on every frame.
 */
package lorriren.ui.widget.mosaic;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.BooleanStateSpirit;
import lorriren.ui.PreloadScrollListener;
import lorriren.ui.widget.MosaicSpanSizeLookup;
import lorriren.ui.widget.ObservableValue;
import lorriren.ui.widget.ScaleListener;
import lorriren.ui.widget.decoration.SpacingDecoration;
import solid.b.DisplayUtils;
import solid.e.SdkLevels;
import solid.widget.ScrollSpeedListener;

import java.util.ArrayList;
import java.util.List;

public class MosaicView extends RecyclerView implements ObservableValue, ScaleListener, Pausable {

    /**
     * 72dp converted to pixels in initScale; it sets the sideways shift while scaling and enters
     * the columnScale formula.
     */
    private int sideMargin;
    private float scaleFactor = 1.0f;
    private float alphaFactor = 1.0f;
    private float columnScale;
    private boolean paused;
    private Pair<Integer, Integer> anchorPair = new Pair<>(0, 0);

    private GridLayoutManager gridLayout;
    private MosaicSpanSizeLookup spanLookup;
    /**
     * The width is the column count and the height is the cell size in pixels, which
     * ThumbSizeProvider reads for preload sizes.
     */
    MosaicSize gridInfo;
    private SpacingDecoration divider;
    Time lastVisibleTime;
    private PreloadScrollListener prefetchListener;
    private boolean attachPending = false;
    private ScrollSpeedListener loadMoreListener = null;
    //是否还有更多数据
    boolean hasMoreData = false;

    /**
     * The observed value is the Time recorded by the last scale reset, which is null before any
     * reset; setting a value scrolls to that day.
     */
    @Override public Object getValue() {
        return getLastVisibleTime();
    }

    @Override public void setValue(Object value) {
        scrollToTime((Time) value);
    }

    public MosaicView(Context context) {
        super(context);
        initScale(context);
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScale(context);
    }

    public MosaicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScale(context);
    }

    public MosaicSize getGridInfo() {
        return gridInfo;
    }

    @Override public void onPause() {
        // The paused flag makes repeated calls do nothing; besides the adapter, only child holders
        // attached at this moment are reached.
        if (!paused) {
            paused = true;
            if (getAdapter() != null && getAdapter() instanceof Pausable) {
                ((Pausable) getAdapter()).onPause();
            }
            for (int i = 0; i < getChildCount(); i++) {
                ViewHolder vh = getChildViewHolder(getChildAt(i));
                if (vh instanceof Pausable) {
                    ((Pausable) vh).onPause();
                }
            }
        }
    }

    @Override public void onResume() {
        if (paused) {
            paused = false;
            if (getAdapter() != null && getAdapter() instanceof Pausable) {
                ((Pausable) getAdapter()).onResume();
            }
            for (int i = 0; i < getChildCount(); i++) {
                ViewHolder vh = getChildViewHolder(getChildAt(i));
                if (vh instanceof Pausable) {
                    ((Pausable) vh).onResume();
                }
            }
        }
    }

    /**
     * Requires a MosaicAdapter already set through setAdapter, since the span lookup is created
     * there; sections go to the adapter first, then spans are recomputed and preloading restarts.
     */
    public void setSectionList(List<MosaicSection> sectionList) {
        if (getAdapter() == null) {
            throw new IllegalStateException("Adapter has not been set");
        }
        ((MosaicAdapter) getAdapter()).setSections(sectionList);
        spanLookup.computeSpans(sectionList);
        refreshSections();
    }

    /**
     * Resets the adapter with the existing sections followed by the new ones and recomputes spans
     * over all of them; unlike setSectionList, it does not restart preloading.
     */
    public void appendSections(@NonNull List<MosaicSection> sectionList) {
        if (getAdapter() == null) {
            throw new IllegalStateException("Adapter has not been set");
        }
        MosaicAdapter adapter = (MosaicAdapter) getAdapter();
        List<MosaicSection> allSections = new ArrayList<>();
        allSections.addAll(adapter.sections);
        allSections.addAll(sectionList);
        adapter.setSections(allSections);
        spanLookup.computeSpans(allSections);
    }

    @Override public void setAdapter(Adapter adapter) {
        setAdapterWithLoading(adapter, false);
    }

    public void setAdapterWithLoading(Adapter adapter, boolean loading) {
        super.setAdapter(adapter);
        // The prefetch listener belongs to the previous adapter, so it is dropped here and
        // refreshSections creates one for the new adapter.
        if (prefetchListener != null) {
            removeOnScrollListener(prefetchListener);
            prefetchListener = null;
        }
        if (adapter instanceof MosaicAdapter) {
            MosaicAdapter mosaicAdapter = (MosaicAdapter) adapter;
            // Needs gridLayout and gridInfo from setGridColumns, which the constructors run; the
            // lookup gets the adapter's header count and the column count.
            spanLookup = new MosaicSpanSizeLookup(
                    mosaicAdapter.getHeaderCount(), gridInfo.width, 1);
            gridLayout.setSpanSizeLookup(spanLookup);
        }
        updateLoadingState(adapter, loading);
    }

    /**
     * Every path leaves attachPending equal to loading; the only other effect is that when a
     * pending load ends while a load-more listener is held, that listener is removed from the
     * view.
     */
    public void updateLoadingState(Adapter adapter, boolean loading) {
        if (adapter instanceof MosaicAdapter) {
            if (attachPending && loading) {
                attachPending = loading;
                return;
            }
            if (attachPending && !loading && loadMoreListener != null) {
                removeOnScrollListener(loadMoreListener);
                loadMoreListener = null;
                attachPending = loading;
                return;
            }
            if (loading && !SdkLevels.SDK21) {
            }
        }
        attachPending = loading;
    }

    //计算网格的信息啦
    public void setGridColumns(int columns, int sideMargin) {
        // Removing the previous divider keeps repeated calls from stacking decorations; a new
        // layout manager is made each time, so after an adapter is set, setAdapter must run again
        // to reattach the span lookup.
        if (divider != null) {
            removeItemDecoration(divider);
        }
        Context context = getContext();
        gridInfo = computeGridInfo(context, columns, sideMargin);
        setHasFixedSize(false);
        gridLayout = new GridLayoutManager(context, gridInfo.width);
        divider = new SpacingDecoration(
                context.getResources().getDimensionPixelOffset(R.dimen.mosaic_divider));
        setLayoutManager(gridLayout);
        addItemDecoration(divider);
    }

    /**
     * Each call adds another scroll listener; a null callback sets hasMoreData false, so that
     * listener never forwards.
     */
    public void addLoadMoreListener(LoadMoreCallback callback) {
        if (callback != null) {
            hasMoreData = true;
        } else {
            hasMoreData = false;
        }
        addOnScrollListener(new MosaicScrollListener(this, this,callback));
    }

    public void clearMoreData() {
        hasMoreData = false;
    }

    public void setMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    public void refreshSections() {
        Adapter adapter = getAdapter();
        if (adapter instanceof MosaicAdapter) {
            MosaicAdapter mosaicAdapter = (MosaicAdapter) adapter;
            com.bumptech.glide.RequestManager imageLoader = mosaicAdapter.getRequestManager();
            // A one-shot loader runs preloadInitial on this view now; the scrolling prefetch
            // listener is added only once per adapter, because setAdapterWithLoading clears it.
            ThumbSizeProvider sizeProvider = new ThumbSizeProvider(this);
            PreloadScrollListener initialLoader = PreloadScrollListener.forPreload(
                    imageLoader, mosaicAdapter, sizeProvider);
            BooleanStateSpirit tracer = (BooleanStateSpirit) App.getInstance().getBean("trace_kit");
            initialLoader.preloadInitial(this);
            if (prefetchListener == null) {
                prefetchListener = PreloadScrollListener.forThumbnails(
                        imageLoader, mosaicAdapter, sizeProvider);
                addOnScrollListener(prefetchListener);
            }
        }
    }

    @Override public void onScaleProgress(float scale) {
        // Progress 0 gives scale 1 and full opacity; progress 1 gives scale columnScale + 1 and
        // opacity 0, so content shrinks and fades as progress rises.
        scaleFactor = columnScale * scale + 1.0f;
        alphaFactor = 1.0f - scale;
        invalidate();
    }

    @Override public void onScaleReset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        // A result of -1 means no fully visible item, in which case the previously recorded time
        // is kept.
        int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstVisible >= 0) {
            MosaicAdapter mosaicAdapter = (MosaicAdapter) getAdapter();
            MosaicItem mosaicItem = mosaicAdapter.findNextMediaItem(firstVisible);
            if (mosaicItem != null && mosaicItem.media != null) {
                Time time = new Time();
                // The recorded time is the generatedAt value of the next media item from that
                // position, which Time.set reads as milliseconds.
                time.set(mosaicItem.media.generatedAt);
                lastVisibleTime = time;
            }
        }
    }

    public Time getLastVisibleTime() {
        return lastVisibleTime;
    }

    public void scrollToTime(Time time) {
        MosaicAdapter adapter = (MosaicAdapter) getAdapter();
        int pos = adapter.findPositionByDay(time);
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        // Places the target day at half the height minus a quarter of the width from the top: a
        // 1080x1920 view gives 960 - 270 = 690 pixels.
        int offset = (getMeasuredHeight() >> 1) - (getMeasuredWidth() >> 2);
        layoutManager.scrollToPositionWithOffset(pos, offset);
    }

    @Override public rx.subjects.PublishSubject<Time> getObservable() {
        return null;
    }

    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int width = getMeasuredWidth();
        // Example: width 1080 and sideMargin 189 give 891 / 7 * 3 / 1080 - 1, about -0.646; it is
        // negative for any positive width.
        columnScale = (width - sideMargin) / 7.0f * (3.0f / width) - 1.0f;
    }

    @Override protected void dispatchDraw(@NonNull Canvas canvas) {
        int save = canvas.save();
        canvas.translate(sideMargin * (1.0f - alphaFactor), 0);
        canvas.scale(scaleFactor, scaleFactor, 0, getMeasuredHeight() >> 1);
        int alpha = (int) (255 * alphaFactor + 0.5f);
        int save2 = canvas.saveLayerAlpha(0, 0, getMeasuredWidth(), getMeasuredHeight(),
                alpha, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save2);
        canvas.restoreToCount(save);
    }

    private void initScale(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = DisplayUtils.getWidth(display);
        // The screen width goes in as the second argument; the sideMargin field is assigned only
        // afterwards, and computeGridInfo uses the passed width.
        setGridColumns(3, width);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        sideMargin = (int) (72 * metrics.density + 0.5f);
    }

    //计算网格信息
    private MosaicSize computeGridInfo(Context context, int columnCount, int sideMargin) {
        // Here sideMargin is the total width to fill. The cell limit is a columnCount share of the
        // smaller of that width and the shorter screen side, capped by max_width_in_stream, and
        // the column count is width divided by that limit, so it is at least columnCount. Example:
        // width 1080 on a 1080x1920 screen with 3 columns and a cap of 400 gives 3 columns of 360
        // pixels.
        MosaicSize info = new MosaicSize();
        int width = sideMargin;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int displayWidth = Math.min(width, Math.min(DisplayUtils.getHeight(display), DisplayUtils.getWidth(display)))
                / columnCount;
        int maxWidth = context.getResources().getDimensionPixelSize(R.dimen.max_width_in_stream);
        int cols = sideMargin / Math.min(displayWidth, maxWidth);
        info.width = cols;
        info.height = sideMargin / cols;
        return info;
    }
}
