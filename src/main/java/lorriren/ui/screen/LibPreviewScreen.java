/*
 * Runs a full-screen media preview: an OpenGL slider shows one item at a time, with a tool
 * overlay, a share bar and an edit mode for selecting items. The constructor binds views, builds
 * the toolbar title area, picks share buttons from the flags and source, resolves the grid source,
 * and then wires the renderer, controllers and listeners. loadMedia takes each new list and
 * chooses the item to show from a one-shot pending key or the adapter's focus key. It restores
 * edit mode and the selection from a one-shot pending state or the live one, then positions the
 * slider. The public PublishSubjects are outputs: publishShareList and publishDeleteList push the
 * current selection into two of them. The lifecycle methods forward to the renderer and
 * controllers, which exist only once the constructor has run.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.GalleryKit;
import lorriren.model.MediaRepository;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Location;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.opengl.render.GLRenderer;
import lorriren.opengl.data.GlBackground;
import lorriren.opengl.data.MediaPath;
import lorriren.opengl.orientation.PhotoSlideController;
import lorriren.opengl.ui.GLContentListener;
import lorriren.opengl.ui.GLRootView;
import lorriren.opengl.ui.GLViewListener;
import lorriren.opengl.ui.GlController;
import lorriren.ui.BaseScreen;
import lorriren.ui.select.MediaSelection;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.select.gl.ImageGridSource;
import lorriren.ui.widget.ExToolbar;
import lorriren.ui.widget.MediaInfoDialog;
import lorriren.ui.widget.PhotoToolOverlay;
import lorriren.ui.widget.ShareBar;
import lorriren.util.AppNavigator;
import lorriren.util.ErrorMessages;
import lorriren.util.FileUtils;
import lorriren.util.MediaOpener;
import lorriren.util.TimeFormatter;
import lorriren.util.analytics.Analytics;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import solid.e.CollectionUtils;
import solid.e.MathUtils;
import solid.e.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 加密资料库 图片查看activity
 *
 */
public final class LibPreviewScreen extends BaseScreen implements GLViewListener {
    /**
     * publishShareList emits the current selection here.
     */
    public PublishSubject<List<Media>> mediaListSubject = PublishSubject.create();
    /**
     * publishDeleteList emits the current selection here.
     */
    public PublishSubject<List<Media>> selectedMediaSubject = PublishSubject.create();
    public PublishSubject<Pair<MediaSelectResult, List<Media>>> statePairSubject = PublishSubject.create();
    public PublishSubject<List<Media>> deleteListSubject = PublishSubject.create();
    public PublishSubject<List<Media>> shareListSubject = PublishSubject.create();
    public PublishSubject<Media> currentMediaSubject = PublishSubject.create();
    public PublishSubject<List<Media>> recoveryListSubject = PublishSubject.create();
    public PublishSubject<List<Media>> streamListSubject = PublishSubject.create();
    public PublishSubject<Media> locationSubject = PublishSubject.create();
    /**
     * Holds the items, the selection keys and the focus key; viewController reads the same
     * instance, so indexes from the controller index into this adapter.
     */
    ImageGridSource mediaAdapter;
    PhotoSlideController viewController;
    GlController sceneController;
    @Bind(R.id.toolbar_hider_layout)
    PhotoToolOverlay photoToolOverlay;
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
    ImageView shareToStream;
    @Bind(R.id.action_recovery)
    ImageView recovery;
    final Activity activity;
    private final Context context;
    /**
     * Created with this screen; initRenderer later gives it the scene controller and the
     * background colour.
     */
    private final GLContentListener renderListener = new LibPreviewRenderer(this);
    private GLRenderer renderer;
    /**
     * Looked up with MediaPath.fromString so that an ImageGridSource already registered at this
     * path is shared instead of rebuilt.
     */
    private String libraryPath = "/data/lib/";
    private String source;
    /**
     * Set by setState and consumed by the next loadMedia only.
     */
    private MediaSelection pendingState;
    /**
     * Key to focus on the first loadMedia; it is cleared there, so later loads fall back to the
     * adapter's focus key.
     */
    private MediaKey pendingMedia;
    /**
     * Stays -1 until the first loadMedia; that negative value is what makes loadMedia treat a load
     * as the first one.
     */
    private int currentIndex = -1;
    private TextView titleView;
    private TextView subtitleView;

    public LibPreviewScreen(Activity activity, MediaKey pendingMedia, View rootContainer, String source, boolean search_people_preview, boolean search_entity_preview) {
        this.activity = activity;
        this.pendingMedia = pendingMedia;
        context = rootContainer.getContext();

        // Must run before any bound field is used; every following step reads toolbar, shareBar or
        // other bound views.
        ButterKnife.bind(LibPreviewScreen.this, rootContainer);

        this.source = source;

        ViewStub stub = (ViewStub) toolbar.findViewById(R.id.extra_stub);
        stub.setLayoutResource(R.layout.toolbar_preview_extra);
        // The stub is replaced by the inflated layout, so the title and subtitle views are looked
        // up in the returned view.
        View extra = stub.inflate();
        titleView = (TextView) extra.findViewById(R.id.extra_title);
        subtitleView = (TextView) extra.findViewById(R.id.extra_subtitle);

        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.inflateMenu(R.menu.lib_preview);

        editToolbar.setNavigationIcon(R.drawable.close_titlebar);
        // Flags are checked before the source. Example: source "lib" with search_entity_preview
        // true gets the entity actions, not the lib encryption ones.
        if (search_people_preview) {
            shareBar.inflateShareButtons(R.menu.search_people_preview_actions);
        } else if (search_entity_preview) {
            shareBar.inflateShareButtons(R.menu.search_entity_preview_actions);
        } else if ("secret_media".equals(source)) {
            shareBar.inflateShareButtons(R.menu.secret_media_preview_actions);
        } else if ("lib".equals(source)) {
            shareBar.inflateShareButtons(R.menu.lib_encryption_preview_actions);
        } else {
            shareBar.inflateShareButtons(R.menu.lib_preview_actions);
        }
        // When nothing is registered at libraryPath, a new adapter on "/data/stream" is created;
        // otherwise the registered object is cast and reused.
        if (MediaPath.fromString(libraryPath).getObject() == null) {
            mediaAdapter = new ImageGridSource<>("/data/stream", 0, context);
        } else {
            mediaAdapter = (ImageGridSource) MediaPath.fromString(libraryPath).getObject();
        }
        // Called last, because initRenderer passes mediaAdapter to the slide controller and must
        // see it already assigned.
        bindListeners();
    }

    /**
     * Index comes from the slide controller, so the result follows the slider rather than
     * currentIndex.
     */
    public Media getCurrentMedia() {
        return mediaAdapter.getItem(viewController.getCurrentIndex());
    }

    /**
     * Unlike enterEditMode this has no guard, so loadMedia can call it on every non-edit load to
     * reset the overlay and title.
     */
    public void exitEditMode() {
        photoToolOverlay.setBottomBarEnable(true);
        viewController.setEditing(false);
        photoToolOverlay.setEditing(false);
        updateTitle();
    }

    public void loadMedia(List<Media> media) {
        if (media == null) {
            return;
        }
        // An empty list closes the screen, since there is nothing left to preview.
        if (media.size() == 0) {
            activity.finish();
            return;
        }
        boolean guessScroll = (currentIndex < 0);
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        List<Media> items = new ArrayList<>(media);
        MediaKey mediaKey = null;
        if (pendingMedia != null) {
            mediaKey = pendingMedia;
            pendingMedia = null;
        } else {
            mediaKey = mediaAdapter.getFocusKey();
        }

        // If the key is not in the list, currentIndex keeps its old value and the clamp below
        // repairs it. Example: 5 items with an old index of 7 gives 4, and on the first load -1
        // gives 0.
        if (mediaKey != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getKey().equals(mediaKey)) {
                    currentIndex = i;
                    break;
                }
            }
        } else {
            currentIndex = 0;
        }
        mediaAdapter.clearFocus();
        currentIndex = MathUtils.clamp(currentIndex, 0, items.size() - 1);

        //update content
        boolean isEditMode;
        Set selectMedias;
        // A pending state wins once over the live one; its allSelected flag decides edit mode and
        // its media are the keys to reselect.
        if (pendingState != null) {
            isEditMode = pendingState.allSelected;
            selectMedias = pendingState.media;
            pendingState = null;
        } else {
            isEditMode = viewController.isEditing();
            selectMedias = mediaAdapter.selectedKeys();
        }

        // Items are replaced before the selection keys are restored, so the keys are matched
        // against the new list.
        mediaAdapter.setItems(items);

        if (isEditMode) {
            mediaAdapter.restoreKeys(selectMedias);
            enterEditMode();
        } else {
            exitEditMode();
        }

        // Positions the slider only after edit mode is settled, so the title refresh below reads
        // the right mode.
        viewController.setCurrentPhoto(mediaAdapter.getView(currentIndex).getPath(), currentIndex);
        mediaAdapter.notifyDataChanged();
        updateTitle();

        // On the first load only, a failure toast may be shown for the item the screen opens on.
        if (guessScroll) {
            int center = viewController.getCurrentIndex();
            if (center >= 0) {
                Media current = mediaAdapter.getItem(center);
                if (current != null)
                    showLocationToast(current);
            }
        }

    }

    /**
     * Snapshot for saving; feeding it back through setState restores it on the next loadMedia.
     */
    public MediaSelection getState() {
        return new MediaSelection(viewController.isEditing(), mediaAdapter.selectedKeys());
    }

    public void setState(MediaSelection state) {
        pendingState = state;
    }

    /**
     * renderer, viewController and sceneController are created in the constructor, so these calls
     * assume construction completed.
     */
    public void onResume() {
        renderer.resume();
        viewController.resume();
        sceneController.resume();
    }

    public void onPause() {
        renderer.pause();
        viewController.pause();
        sceneController.pause();
    }

    public void onDestroy() {
        mediaAdapter.releaseAll();
    }

    @Override
    public void onDown(int x, int y) {}

    @Override
    public void onSingleTapUp(int x, int y) {
        // Every tap toggles the tools. For a video, a tap inside a box around the view centre also
        // opens the media. Example: a 1080x1920 view with a 120 play icon gives centre (540, 960);
        // x must be within 480..600 and y within 840..1080, because the vertical tolerance is the
        // full icon size.
        if (photoToolOverlay.isToolsVisible()) {
            hideToolOverlay();
        } else {
            showToolOverlay();
        }
        if(mediaAdapter.getItem(viewController.getCurrentIndex()).format.equals("video"))
        {
            int centerX=sceneController.getWidth()/2;
            int centerY=sceneController.getHeight()/2;
            int adjust=sceneController.getPlayIconSize();
            if ((Math.abs(x-centerX)<=adjust/2) && (Math.abs(y-centerY)<=adjust)) {
                MediaOpener.openMedia(activity, mediaAdapter.getItem(viewController.getCurrentIndex()));
            }
        }

    }

    @Override
    public void onTouchStateChanged(boolean isDown) {}

    @Override
    public void onFullScreenChanged(boolean isFullScreen) {}

    @Override
    public void onScrollStart() {}

    @Override
    public void onScrollEnd() {}

    @Override
    public void onLoadingChanged(boolean isLoading) {}

    @Override
    public void onSelectionChanged(boolean totallySelected) {}

    @Override
    public void onEditModeChanged(boolean isEditing) {}

    /**
     * currentIndex follows the controller so that a later loadMedia without a matching key stays
     * on this item. The date, location and toast below are refreshed only outside edit mode.
     */
    @Override
    public void onCurrentItemChanged() {
        updateTitle();
        int center = viewController.getCurrentIndex();
        // direction of the change is not used
        if (center > currentIndex) {
        }if (center < currentIndex) {
        }
        currentIndex = center;
        if (viewController.isEditing()) return;
        Media current = mediaAdapter.getItem(center);
        Location vicinity = current.getLocation();
        titleView.setText(TimeFormatter.formatRelative(context, current.generatedAt));
        if (vicinity != null) {
            String subtitle = vicinity.getBusinessString(", ");
            if (!TextUtils.isEmpty(subtitle)) {
                subtitleView.setText(subtitle);
                subtitleView.setVisibility(View.VISIBLE);
            } else {
                subtitleView.setVisibility(View.GONE);
            }
        } else {
            subtitleView.setVisibility(View.GONE);
        }
        // Shown again on every item change outside edit mode, not only on the first load.
        showLocationToast(current);
    }

    @Override
    public void onContentChanged(MediaPath path, int total) {}

    /**
     * Order matters: the scene controller wraps the renderer, the slide controller needs both and
     * the adapter, and only then can the scene controller be linked back to it and given this
     * screen as its view listener.
     */
    private void initRenderer() {
        renderer = new GLRenderer(glRootView, activity, GalleryKit.getInstance());
        renderer.setContentListener(renderListener);
        sceneController = new GlController(renderer);
        viewController = new PhotoSlideController(renderer, sceneController, mediaAdapter, MediaPath.fromString("/data"), 0, -1, false,false);
        sceneController.setSlideController(viewController);
        sceneController.setViewListener(this);

        renderListener.setController(sceneController);
        renderListener.setBackground(GlBackground.fromColor(context.getResources().getColor(R.color.default_background)));
        LibPreviewStateListenerImpl libPreviewStateListener = new LibPreviewStateListenerImpl(this);
        // The state listener is attached last, once both controllers are fully linked.
        viewController.setStateListener(libPreviewStateListener);
    }

    private void bindListeners() {
        initRenderer();
        toolbar.setNavigationOnClickListener(new LibPreviewBackClickListener(this));

        // In the "recycler" source the first toolbar menu item is hidden, and below the recovery
        // button replaces share-to-stream.
        if (TextUtils.equals(source, "recycler")) {
            toolbar.getMenu().getItem(0).setVisible(false);
        }
        toolbar.setOnMenuItemClickListener(new LibPreviewMoreMenuListener(this));
        editToolbar.setNavigationOnClickListener(new LibPreviewMenuClickListener(this));

        shareBar.setOnMenuItemClickListener(new LibPreviewActionMenuListener(this));
        deleteBtn.setOnClickListener(new LibPreviewDeleteClickListener(this));

        if (TextUtils.equals(source, "recycler")) {
            recovery.setVisibility(View.VISIBLE);
            shareToStream.setVisibility(View.GONE);
            recovery.setOnClickListener(new LibPreviewActionClickListener(this));
        } else {
            recovery.setVisibility(View.GONE);
            shareToStream.setOnClickListener(new LibPreviewRemoveClickListener(this));
        }

        // observeOn the main thread so the action, which runs against this screen, is handled on
        // the UI thread whatever thread emits the count.
        subscribe(mediaAdapter.selectionCount.observeOn(AndroidSchedulers.mainThread()), new LibPreviewCountAction(this));

        subscribe(photoToolOverlay.asObservable(), new LibPreviewRefreshAction(this));
    }

    /**
     * No-op when already editing, so repeated calls do not reset the overlay or the title.
     */
    final void enterEditMode() {
        if (!viewController.isEditing()) {
            viewController.setEditing(true);

            photoToolOverlay.setBottomBarEnable(false);
            photoToolOverlay.setEditing(true);
            updateTitle();
        }
    }

    final void cancelEdit() {
        exitEditMode();
    }

    /**
     * In edit mode the edit toolbar shows the selection count, or a prompt when the count is 0.
     * Otherwise the main title shows the item's relative date and the subtitle its location text.
     * It returns early when the index is negative or there is no item.
     */
    final void updateTitle() {
        if (viewController.isEditing()) {
            int count = mediaAdapter.selectedCount();
            if (count > 0) {
                editToolbar.setTitle(context.getString(R.string.select_count, count));
            } else {
                editToolbar.setTitle(context.getString(R.string.select_photo));
            }
        } else {
            int pos = viewController.getCurrentIndex();
            if (pos < 0) {
                return;
            }
            Media currentPhoto = mediaAdapter.getItem(pos);
            if (currentPhoto == null) {
                return;
            }

            //头部展示时间
            Location vicinity = currentPhoto.getLocation();
            titleView.setText(TimeFormatter.formatRelative(context, currentPhoto.generatedAt));

            //头部展示地点
            if (vicinity != null) {
                String subtitle = vicinity.getBusinessString(", ");
                if (!TextUtils.isEmpty(subtitle)) {
                    subtitleView.setText(subtitle);
                    subtitleView.setVisibility(View.VISIBLE);
                } else {
                    subtitleView.setVisibility(View.GONE);
                }
            } else {
                subtitleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A negative or out-of-range index is passed to getItem; the dialog opens only when that
     * returns an item.
     */
    final void showMediaInfo() {
        int pos = viewController.getCurrentIndex();
        Media item = mediaAdapter.getItem(pos);
        if (item != null) {
            new MediaInfoDialog(context, item).show();
        }
    }

    final void showMoreMenu() {
        PopupMenu more = new PopupMenu(context, toolbar.findViewById(R.id.action_more));
        more.inflate(R.menu.lib_context);
        Menu menu = more.getMenu();
        MenuItem downloadItem = menu.findItem(R.id.action_download);
        Media current = getCurrentMedia();
        // Only source types 1 to 4 change the download entry; any other value leaves the title and
        // icon as inflated from the menu.
        switch (PhotoCache.getSourceType(current)) {
            case 1:
                downloadItem.setTitle(R.string.media_state_original);
                downloadItem.setIcon(R.drawable.downloadcompleted_titlebar);
                break;
            case 2:
                downloadItem.setTitle(activity.getString(R.string.media_state_preview, FileUtils.formatSize(current.fileSize)));
                downloadItem.setIcon(R.drawable.download_titlebar);
                // Logged each time the menu opens on an item in this state, not when a download
                // starts.
                Analytics.onMediaDownload("LibPreview");
                break;
            case 3:
                downloadItem.setTitle(R.string.media_state_original_not_upload);
                downloadItem.setIcon(R.drawable.download_titlebar_pressed);
                break;
            case 4:
                downloadItem.setTitle(R.string.media_state_up_upload);
                downloadItem.setIcon(R.drawable.not_upload_selector);
                break;
        }
        // Wallpaper and edit entries are hidden for videos.
        boolean enableEdit = !"video".equals(current.format);
        menu.findItem(R.id.action_wallpaper).setVisible(enableEdit);
        menu.findItem(R.id.action_jump_edit).setVisible(enableEdit);
        more.setOnMenuItemClickListener(new LibPreviewPopupMenuListener(this, current));
        more.show();
    }

    final void shareCurrent() {
        AppNavigator.openCropper(context, getCurrentMedia());
    }

    /**
     * Looks up the "lib_dao" repository bean to find the local record; the toast is shown only
     * when syncState is 4 and failType is non-zero.
     */
    private void showLocationToast(Media current) {
        MediaRepository mediaRepository = (MediaRepository) App.getInstance().getBean("lib_dao");
        LocalMedia localMedia = mediaRepository.toLocalMedia(current);
        if (localMedia != null) {
            if (localMedia.syncState == 4 && localMedia.failType != 0) {
                ToastUtils.showLongToast(context, ErrorMessages.uploadErrorMessage(localMedia.failType, localMedia.failInfo));
            }
        }
    }

    final void publishShareList() {
        mediaListSubject.onNext(getSelectedMedia());
    }

    final void publishDeleteList() {
        selectedMediaSubject.onNext(getSelectedMedia());
    }

    /**
     * In edit mode this returns a copy of the selected items. Otherwise it also marks the current
     * item as selected in the adapter as a side effect, and returns a one-element list.
     */
    final List<Media> getSelectedMedia() {
        List<Media> media;
        if (viewController.isEditing()) {
            media = new ArrayList<>(mediaAdapter.selectedItems());
        } else {
            mediaAdapter.selectAt(viewController.getCurrentIndex());
            media = CollectionUtils.asList(mediaAdapter.getItem(viewController.getCurrentIndex()));
        }
        return media;
    }

    /**
     * Both overlay methods check visibility first, so the controller's overlay flag and the
     * overlay's tools change together and only on a real change.
     */
    private void showToolOverlay() {
        if (!photoToolOverlay.isToolsVisible()) {
            viewController.setOverlayVisible(true);
            photoToolOverlay.showTools();
        }
    }

    final void hideToolOverlay() {
        if (photoToolOverlay.isToolsVisible()) {
            viewController.setOverlayVisible(false);
            photoToolOverlay.hideTools();
        }
    }

}
