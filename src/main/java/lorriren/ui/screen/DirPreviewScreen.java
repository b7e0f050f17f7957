/*
 * Shows local media full screen through OpenGL, with paging, a toolbar overlay and a multi-select
 * edit mode. The constructor binds views from the given view, reuses or creates the
 * ImageGridSource that holds the items and their selection, and wires the listeners. initGl then
 * links a GLRenderer, a GlController and a PhotoSlideController around that source. showPhotos
 * loads a list and picks the start index from a one-shot focus key or the source's focus. It
 * restores edit mode and selection from a pending MediaGroup or from the live state, and
 * enterEditMode, exitEditMode, the overlay methods and updateTitle keep the toolbars in step.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import lorriren.app.GalleryKit;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.opengl.data.GlBackground;
import lorriren.opengl.data.MediaPath;
import lorriren.opengl.orientation.PhotoSlideController;
import lorriren.opengl.render.GLRenderer;
import lorriren.opengl.ui.GLContentListener;
import lorriren.opengl.ui.GLRootView;
import lorriren.opengl.ui.GLViewListener;
import lorriren.opengl.ui.GlController;
import lorriren.ui.BaseScreen;
import lorriren.ui.select.MediaGroup;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.select.gl.ImageGridSource;
import lorriren.ui.widget.ExToolbar;
import lorriren.ui.widget.MediaInfoDialog;
import lorriren.ui.widget.PhotoToolOverlay;
import lorriren.ui.widget.ShareBar;
import lorriren.util.MediaOpener;
import lorriren.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class DirPreviewScreen extends BaseScreen implements GLViewListener {
    /**
     * Used only to create a new grid source; the streamPath field below, with its trailing slash,
     * is the path parsed to look for an existing one.
     */
    private final static String STREAM_PATH = "/data/stream";

    @Bind(R.id.gl_root_view)
    GLRootView glRootView;
    @Bind(R.id.toolbar)
    ExToolbar toolbar;
    @Bind(R.id.share_bar)
    ShareBar shareBar;
    @Bind(R.id.edit_toolbar)
    ExToolbar editToolbar;
    @Bind(R.id.remove_btn)
    ImageView deleteBtn;
    @Bind(R.id.action_share_to_stream)
    ImageView shareButton;
    @Bind(R.id.toolbar_hider_layout)
    PhotoToolOverlay photoToolOverlay;

    private final Activity activity;
    private final Context context;

    public PublishSubject<Pair<MediaSelectResult, List<LocalMedia>>> stateSubject = PublishSubject.create();
    public PublishSubject<List<LocalMedia>> listSubject = PublishSubject.create();

    private String streamPath = "/data/stream/";
    PhotoSlideController selectionController;
    GlController renderer;

    /**
     * Key to open on; showPhotos uses it once and then clears it, and after that the grid source's
     * focus key is used instead.
     */
    private MediaKey focusKey;
    /**
     * Index of the shown item: -1 until showPhotos first sets it, then clamped into the list's
     * range there.
     */
    private int currentIndex = -1;

    ImageGridSource<LocalMedia> gridSource;

    private GLRenderer glContext;
    private final GLContentListener glListener = new DirPreviewGlView(this);
    /**
     * Set by setPendingState; the next showPhotos applies it once in place of the live edit state,
     * then clears it.
     */
    private MediaGroup pendingState;

    public DirPreviewScreen(Activity activity, MediaKey focus, View dir_view) {
        this.activity = activity;
        this.focusKey = focus;
        this.context = dir_view.getContext();

        ButterKnife.bind(this, dir_view);

        MediaPath streamPath = MediaPath.fromString(this.streamPath);
        // When nothing is registered under the path, a new source is made; otherwise the existing
        // object is reused and must be an ImageGridSource or the cast throws.
        if (streamPath.getObject() == null) {
            gridSource = new ImageGridSource<>(STREAM_PATH, 0L, context);
        } else {
            gridSource = (ImageGridSource) MediaPath.fromString(this.streamPath).getObject();
        }

        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.inflateMenu(R.menu.dir_preview);
        toolbar.setNavigationOnClickListener(new DirPreviewBackClickListener(this, this.activity));
        toolbar.setOnMenuItemClickListener(new DirPreviewInfoMenuListener(this));
        deleteBtn.setOnClickListener(new DirPreviewActionClickListener(this));
        shareBar.inflateShareButtons(R.menu.local_actions);
        shareButton.setOnClickListener(new DirPreviewRemoveClickListener(this));
        editToolbar.setNavigationIcon(R.drawable.close_titlebar);

        subscribe(photoToolOverlay.asObservable(), new DirPreviewUpdateAction(this));

        // Observing on the main thread lets the count action update views even if the source emits
        // on another thread.
        subscribe(gridSource.selectionCount.observeOn(AndroidSchedulers.mainThread()), new DirPreviewCountAction(this));

        this.photoToolOverlay.setBottomBarEnable(true);

        // initGl needs gridSource to be set already, and it must run before any method that uses
        // glContext, renderer or selectionController.
        this.initGl();
        shareBar.setOnMenuItemClickListener(new DirPreviewShareMenuListener(this));

        editToolbar.setNavigationOnClickListener(new DirPreviewExitClickListener(this));
    }

    public MediaGroup buildState(String curPath) {
        // The snapshot holds the edit flag, the selected keys and the given path as title, in the
        // form that setPendingState and showPhotos take back.
        MediaGroup mediaState = new MediaGroup();
        mediaState.selected = this.selectionController.isEditing();
        mediaState.media = this.gridSource.selectedKeys();
        mediaState.title = curPath;
        return mediaState;
    }

    public void setPendingState(MediaGroup state) {
        this.pendingState = state;
    }

    @Override
    public void onDown(int x, int y) {
    }

    @Override
    public void onSingleTapUp(int count, int i) {
        if (this.photoToolOverlay.isToolsVisible()) {
            this.hideOverlay();
        } else {
            this.showOverlay();
        }

        LocalMedia media = this.gridSource.getItem(this.selectionController.getCurrentIndex());
        if (this.renderer != null && media != null && "video".equals(media.format)) {
            // The hit box is centred on the renderer, with x within half the icon size and y
            // within the whole icon size. For a 1080x1920 renderer and a 200 px icon, x in
            // 440..640 with y in 760..1160 opens the video.
            int sw = this.renderer.getWidth();
            int sh = this.renderer.getHeight();
            int cover = this.renderer.getPlayIconSize();
            // a tap on the centered play icon opens the video
            if (Math.abs(count - sw / 2) <= cover / 2 && Math.abs(i - sh / 2) <= cover) {
                MediaOpener.openMedia(this.context, media);
            }
        }
    }

    @Override
    public void onFullScreenChanged(boolean isFullScreen) {
    }

    @Override
    public void onTouchStateChanged(boolean isDown) {
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onCurrentItemChanged() {
        updateTitle();
    }

    @Override
    public void onContentChanged(MediaPath mediaPath, int total) {
    }

    @Override
    public void onScrollEnd() {
    }

    @Override
    public void onSelectionChanged(boolean selected) {
    }

    @Override
    public void onEditModeChanged(boolean isEditing) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    public void resume() {
        // resume and pause handle the three GL parts in the same order, and both need initGl to
        // have run.
        this.glContext.resume();
        this.selectionController.resume();
        this.renderer.resume();
    }

    public void pause() {
        this.glContext.pause();
        this.selectionController.pause();
        this.renderer.pause();
    }

    public void onDestroy() {
        this.gridSource.releaseAll();
    }

    public void exitEditMode() {
        // Unlike enterEditMode, this runs even when not editing, so showPhotos can always reset
        // the overlay, the bottom bar and the title through it.
        this.photoToolOverlay.setEditing(false);
        this.photoToolOverlay.setBottomBarEnable(true);
        this.selectionController.setEditing(false);
        this.updateTitle();
    }

    private void initGl() {
        // The order matters: the content listener and GlController wrap glContext, the slide
        // controller needs both of them plus gridSource, and only then are the controllers linked
        // to each other and to this screen as view listener.
        this.glContext = new GLRenderer(this.glRootView, this.activity, GalleryKit.getInstance());
        this.glContext.setContentListener(this.glListener);
        this.renderer = new GlController(this.glContext);
        this.selectionController = new PhotoSlideController(this.glContext, this.renderer, this.gridSource, MediaPath.fromString("/data"), 0, -1, false, false);
        this.renderer.setSlideController(this.selectionController);
        this.renderer.setViewListener(this);
        this.glListener.setController(this.renderer);
        this.glListener.setBackground(GlBackground.fromColor(this.context.getResources().getColor(R.color.default_background)));
        this.selectionController.setStateListener(new DirPreviewRefreshListener(this));
    }

    void showMediaInfo() {
        int curIndex = this.selectionController.getCurrentIndex();
        Media item = this.gridSource.getItem(curIndex);
        new MediaInfoDialog(this.context, item).show();
    }

    private void showOverlay() {
        // The visibility check keeps the slide controller and the overlay from being told to show
        // twice.
        if (!this.photoToolOverlay.isToolsVisible()) {
            this.selectionController.setOverlayVisible(true);
            this.photoToolOverlay.showTools();
        }
    }

    void hideOverlay() {
        if (this.photoToolOverlay.isToolsVisible()) {
            this.selectionController.setOverlayVisible(false);
            this.photoToolOverlay.hideTools();
        }
    }

    List<LocalMedia> getSelectedPhotos() {
        // In edit mode the whole selection is copied. Otherwise the current item is also marked as
        // selected in the source, as a side effect, and returned alone in a one-element list.
        List list;
        if (this.selectionController.isEditing()) {
            list = new ArrayList(this.gridSource.selectedItems());
        } else {
            this.gridSource.selectAt(this.selectionController.getCurrentIndex());
            list = solid.e.CollectionUtils.asList(new LocalMedia[]{this.gridSource.getItem(this.selectionController.getCurrentIndex())});
        }

        return list;
    }

    void enterEditMode() {
        if (!this.selectionController.isEditing()) {
            this.selectionController.setEditing(true);
            this.photoToolOverlay.setBottomBarEnable(false);
            this.photoToolOverlay.setEditing(true);
            this.updateTitle();
        }
    }

    void updateTitle() {
        // In edit mode the edit toolbar shows the selected count, or a prompt when none is
        // selected. Otherwise the main toolbar shows the current item's relative time, which is
        // skipped while there is no index or no item.
        if (this.selectionController.isEditing()) {
            int selected = this.gridSource.selectedCount();
            if (selected > 0) {
                this.editToolbar.setTitle(context.getString(R.string.select_count ,selected));
            } else {
                this.editToolbar.setTitle(context.getString(R.string.select_photo));
            }
        } else {
            int curIndex = this.selectionController.getCurrentIndex();
            if (curIndex >= 0) {
                Media item = this.gridSource.getItem(curIndex);
                if (item != null) {
                    this.toolbar.setTitle(TimeFormatter.formatRelative(this.context, item.generatedAt));
                }
            }

        }
    }

    public void showPhotos(@NonNull List<LocalMedia> list) {
        if (list != null) {
            // An empty list closes the activity, since there is nothing left to preview.
            if (list.size() == 0) {
                this.activity.finish();
            } else {
                if(this.currentIndex < 0) {
                }

                List<LocalMedia> media = new ArrayList<>(list);
                MediaKey focus = null;
                // The constructor's focus key wins once, then the grid source's focus key is used,
                // and with neither the first item is shown.
                if (this.focusKey != null) {
                    focus = this.focusKey;
                    this.focusKey = null;
                } else {
                    focus = this.gridSource.getFocusKey();
                }

                // If the focus key is not in the list, currentIndex keeps its previous value (-1
                // at first), and the clamp below corrects it.
                if (focus != null) {
                    for (int i = 0; i < media.size(); i++) {
                        MediaKey key = media.get(i).getKey();
                        if (key.equals(focus)) {
                            this.currentIndex = i;
                            break;
                        }
                    }
                } else {
                    this.currentIndex = 0;
                }

                this.gridSource.clearFocus();
                // For example, -1 with 5 items becomes 0, and a stale 7 with 5 items becomes 4.
                this.currentIndex = solid.e.MathUtils.clamp(this.currentIndex, 0, media.size() - 1);


                boolean isPickMode = false;
                Set<MediaKey> selectedKeys;
                // A pending state is applied once and then dropped; without one, the current edit
                // flag and selection carry over to the new list.
                if (this.pendingState != null) {
                    isPickMode = this.pendingState.selected;
                    selectedKeys = this.pendingState.media;
                    this.pendingState = null;
                } else {
                    isPickMode = this.selectionController.isEditing();
                    selectedKeys = this.gridSource.selectedKeys();
                }

                // The saved keys are restored against the new items, and entering or leaving edit
                // mode then updates the overlay, the bottom bar and the title.
                this.gridSource.setItems(media);
                if (isPickMode) {
                    this.gridSource.restoreKeys(selectedKeys);
                    this.enterEditMode();
                } else {
                    this.exitEditMode();
                }
                this.gridSource.setItems(list);
                // The slide controller moves to the view at currentIndex, and only then is the
                // source told its data changed and the title refreshed for that item.
                this.selectionController.setCurrentPhoto(this.gridSource.getView(this.currentIndex).getPath(), this.currentIndex);
                this.gridSource.notifyDataChanged();
                this.updateTitle();
            }
        }
    }
}
