/*
 * Drives a full-screen OpenGL preview of media items that can be paged through, selected in an
 * edit mode, and shown with a social layer for likes and comments. The constructor binds views,
 * inflates the toolbar's extra header, picks or creates the shared ImageGridSource, and then
 * builds the GL renderer and the slide controller over that adapter before wiring listeners. When
 * data arrives through onDataLoaded, the sections are flattened, a focus item is chosen, selection
 * state is restored or captured, edit mode is set and the slide controller is positioned. Events
 * leave through PublishSubjects that callers read as Observables; emitCurrentMedia and
 * emitSelection push to two of them.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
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
import lorriren.model.MediaStore2;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Location;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.data.MediaKey;
import lorriren.model.data.RemoteFile;
import lorriren.model.data.User;
import lorriren.opengl.orientation.PhotoSlideController;
import lorriren.opengl.data.GlBackground;
import lorriren.opengl.data.MediaPath;
import lorriren.opengl.render.GLRenderer;
import lorriren.opengl.ui.GLContentListener;
import lorriren.opengl.ui.GLRootView;
import lorriren.opengl.ui.GLViewListener;
import lorriren.opengl.ui.GlController;
import lorriren.ui.BaseScreen;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.loader.ThumbnailSource;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.select.SelectionSnapshot;
import lorriren.ui.select.TimeSpan;
import lorriren.ui.select.gl.ImageGridSource;
import lorriren.ui.section.Section;
import lorriren.ui.section.SectionList;
import lorriren.ui.widget.ExToolbar;
import lorriren.ui.widget.MediaSocialView;
import lorriren.ui.widget.PhotoToolOverlay;
import lorriren.ui.widget.ShareBar;
import lorriren.util.FileUtils;
import lorriren.util.MediaOpener;
import lorriren.util.TimeFormatter;
import lorriren.util.analytics.Analytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LikedMediasPreviewScreen extends BaseScreen implements GLViewListener {
  final Activity activity;
  final Context context;
  final ThumbnailSource mediaLoader;
  /**
   * One-shot snapshot. applyData uses it in place of a fresh captureState and then clears it, so
   * it affects only the next data load.
   */
  private SelectionSnapshot pendingState;
  @Bind(R.id.toolbar_hider_layout) public PhotoToolOverlay photoToolOverlay;
  @Bind(R.id.gl_root_view) GLRootView glRootView;
  @Bind(R.id.toolbar) Toolbar toolbar;
  @Bind(R.id.edit_toolbar) ExToolbar editToolbar;
  private TextView titleView;
  private TextView subtitleView;
  private ImageView iconView;
  private View extraView;
  private GLRenderer glContext;
  GlController glController;
  @Bind(R.id.social_layer) MediaSocialView socialLayer;
  final long ownerId;
  PhotoSlideController selectionController;
  @Bind(R.id.share_bar) ShareBar shareBar;
  /**
   * Set by applyData to the clamped position handed to the slide controller.
   */
  int currentIndex = -1;
  /**
   * Set only when the focus key is found at a position above 0, so it stays -1 when the focus item
   * is first or is absent.
   */
  int initialIndex = -1;
  /**
   * Key used to look up an existing ImageGridSource via MediaPath; if nothing is registered under
   * it, initMediaAdapter builds a new one.
   */
  private String streamPath = "/data/stream/";
  private AvatarLoader avatarLoader;
  /**
   * Starts empty, so findUser returns null and headers show only the time until setUsers is
   * called.
   */
  private List<User> users = new ArrayList<>();
  private final GLContentListener glListener;
  ImageGridSource<MediaItem> mediaAdapter;
  private rx.subjects.PublishSubject<MediaItem> currentMediaSubject;
  private rx.subjects.PublishSubject<Collection<MediaItem>> selectionSubject;
  rx.subjects.PublishSubject<Pair<MediaSelectResult, ? extends Collection<MediaItem>>> actionSubject;
  rx.subjects.PublishSubject<TimeSpan> toolbarSubject;
  rx.subjects.PublishSubject<RemoteFile> infoSubject;
  rx.subjects.PublishSubject<RemoteFile> extraSubject;
  rx.subjects.PublishSubject<Long> idSubject;
  rx.subjects.PublishSubject<Media> targetSubject;
  private MediaStore2 userDao;
  /**
   * Key of the item to focus on the first data load; applyData consumes it once and it takes
   * precedence over the adapter's focus key.
   */
  private MediaKey pendingKey;

  public LikedMediasPreviewScreen(
    Activity activity,
    long ownerId,
    MediaKey pendingKey,
    View root, ThumbnailSource mediaLoader
  ) {
    // Fetched from the app's bean registry under "user_dao" and used only to load avatars by user
    // id in updateHeader.
    userDao = (MediaStore2) App.getInstance().getBean("user_dao");
    this.activity = activity;
    // Created before initGl so that initGl can give it the controller and the background.
    this.glListener = new LikedMediasRenderer(this);
    this.currentMediaSubject = rx.subjects.PublishSubject.create();
    this.selectionSubject = rx.subjects.PublishSubject.create();
    this.actionSubject = rx.subjects.PublishSubject.create();
    this.toolbarSubject = rx.subjects.PublishSubject.create();
    this.infoSubject = rx.subjects.PublishSubject.create();
    this.extraSubject = rx.subjects.PublishSubject.create();
    this.idSubject = rx.subjects.PublishSubject.create();
    this.targetSubject = rx.subjects.PublishSubject.create();
    this.context = root.getContext();
    avatarLoader = new AvatarLoader(context);

    this.pendingKey = pendingKey;

    this.ownerId = ownerId;
    this.mediaLoader = mediaLoader;

    // Must run before any bound field is read; the toolbar, edit toolbar, share bar and social
    // layer below are all injected here.
    ButterKnife.bind(this, root);
    // Inflates the extra header inside the toolbar; its title, subtitle and icon are filled by
    // updateHeader, and the whole view gets the favorite click listener in bindListeners.
    ViewStub viewStub = (ViewStub) toolbar.findViewById(R.id.extra_stub);
    viewStub.setLayoutResource(R.layout.toolbar_stream_preview_extra);
    View extra = viewStub.inflate();
    titleView = (TextView) extra.findViewById(R.id.extra_title);
    subtitleView = (TextView) extra.findViewById(R.id.extra_subtitle);
    iconView = (ImageView) extra.findViewById(R.id.extra_icon);
    extraView = extra;

    toolbar.setNavigationIcon(R.drawable.back_titlebar);
    toolbar.inflateMenu(R.menu.stream_preview);

    editToolbar.setNavigationIcon(R.drawable.close_titlebar);

    shareBar.inflateShareButtons(R.menu.stream_preview_actions);

    // Must come before bindListeners, because initGl passes mediaAdapter into the
    // PhotoSlideController; a null adapter there would leave the slide controller without data.
    initMediaAdapter();

    bindListeners();
  }

  public rx.Observable<MediaItem> getCurrentMediaSubject() {
    return currentMediaSubject;
  }

  public rx.Observable<TimeSpan> getToolbarSubject() {
    return toolbarSubject;
  }

  public rx.Observable<Collection<MediaItem>> getSelectionSubject() {
    return selectionSubject;
  }

  public rx.Observable<Pair<MediaSelectResult, ? extends Collection<MediaItem>>> getActionSubject() {
    return actionSubject;
  }

  public rx.Observable<RemoteFile> getInfoSubject() {
    return infoSubject;
  }

  public rx.Observable<RemoteFile> getExtraSubject() {
    return extraSubject;
  }

  public rx.Observable<Long> getIdSubject() {
    return idSubject;
  }

  public rx.Observable<Media> getTargetSubject() {
    return targetSubject;
  }

  public void onDataLoaded(SectionList<MediaItem> mediaSectionList) {
    applyData(mediaSectionList);
  }

  /**
   * Keeps the given list as is rather than copying it, shares it with the social layer, and
   * redraws the header so that a creator found in the new list now shows by name.
   */
  public void setUsers(List<User> users) {
    this.users = users;
    socialLayer.setUsers(this.users);
    updateHeader();
  }

  public void setPendingState(SelectionSnapshot pendingState) {
    this.pendingState = pendingState;
  }

  /**
   * Records whether edit mode is on and which keys are selected; it reads selectionController, so
   * it is only valid after initGl.
   */
  public SelectionSnapshot captureState() {
    SelectionSnapshot state = new SelectionSnapshot();
    state.checked = selectionController.isEditing();
    state.media = mediaAdapter.selectedKeys();
    return state;
  }

  public MediaItem getCurrentMedia() {
    return mediaAdapter.getItem(selectionController.getCurrentIndex());
  }

  public MediaSocialView getSocialLayer() {
    return socialLayer;
  }

  /**
   * Returns early if already editing. showToolbar makes the social layer visible, so hiding it
   * must come after that call, or the layer would stay shown in edit mode.
   */
  public void enterEditMode() {
    if (selectionController.isEditing()) {
      return;
    }

    photoToolOverlay.setEditing(true);
    photoToolOverlay.setBottomBarEnable(false);
    selectionController.setEditing(true);
    showToolbar();
    setSocialLayerVisible(false);
    updateHeader();
  }

  public void onEditCancel() {
    exitEditMode();
  }

  /**
   * Has no early return and runs even when not editing, which lets applyData call it on every load
   * to reset the overlay, the slide controller and the header.
   */
  public void exitEditMode() {
    photoToolOverlay.setEditing(false);
    photoToolOverlay.setBottomBarEnable(true);
    selectionController.setEditing(false);
    setSocialLayerVisible(true);
    updateHeader();
  }

  /**
   * Resumes the renderer, the slide controller and the GL controller in that order; onPause pauses
   * them in the same order.
   */
  public void onResume() {
    glContext.resume();
    selectionController.resume();
    glController.resume();
  }

  public void onPause() {
    glContext.pause();
    selectionController.pause();
    glController.pause();
  }

  public void refresh() {
    mediaAdapter.releaseAll();
  }

  /**
   * This and the other GLViewListener callbacks below have empty bodies; among them only
   * onSingleTapUp does any work.
   */
  @Override
  public void onDown(int x, int y) {

  }

  /**
   * Every tap toggles the toolbars first; for a video item it then also checks whether the tap hit
   * the play icon.
   */
  @Override
  public void onSingleTapUp(int x, int y) {
    if (photoToolOverlay.isToolsVisible()) {
      hideToolbar();
    } else {
      showToolbar();
    }
    MediaItem mediaItem = mediaAdapter.getItem(selectionController.getCurrentIndex());
    if (mediaItem.format.equals("video")) {
      int vw = glController.getWidth();
      int vh = glController.getHeight();
      // With a 1080 by 1920 view and an icon size of 120, the hit box is x from 480 to 600 and y
      // from 840 to 1080, because the horizontal half-width is ts/2 but the vertical half-height
      // is ts.
      int ts = glController.getPlayIconSize();
      // a tap on the play icon in the middle opens the video
      if (Math.abs(x - vw / 2) <= ts / 2 && Math.abs(y - vh / 2) <= ts) {
        MediaOpener.openMedia(context, mediaAdapter.getItem(selectionController.getCurrentIndex()));
      }
    }
  }

  @Override
  public void onTouchStateChanged(boolean isDown) {

  }

  @Override
  public void onSelectionChanged(boolean selected) {

  }

  @Override
  public void onScrollStart() {

  }

  @Override
  public void onScrollEnd() {

  }

  @Override
  public void onContentChanged(MediaPath mediaPath, int offset) {

  }

  @Override
  public void onCurrentItemChanged() {

  }

  @Override
  public void onEditModeChanged(boolean isEditing) {

  }

  @Override
  public void onLoadingChanged(boolean enabled) {

  }

  @Override
  public void onFullScreenChanged(boolean isFullScreen) {

  }

  /**
   * Builds the GL chain in dependency order: the renderer over glRootView, the controller over the
   * renderer, and then the slide controller over both and mediaAdapter. After that it cross-links
   * them: the controller gets the slide controller and this screen as view listener, the content
   * listener gets the controller and a background color, and the slide controller gets a state
   * listener.
   */
  private void initGl() {
    glContext = new GLRenderer(glRootView, activity, GalleryKit.getInstance());
    glContext.setContentListener(glListener);
    glController = new GlController(glContext);
    selectionController = new PhotoSlideController(glContext, glController, mediaAdapter,
      MediaPath.fromString("/data"), 0, -1, false, false);
    glController.setSlideController(selectionController);
    glController.setViewListener(this);
    glListener.setController(glController);
    glListener.setBackground(GlBackground.fromColor(context.getResources().getColor(R.color.default_background)));
    selectionController.setStateListener(new PhotoChangedListener(this));
  }

  /**
   * Hides the share icon of the social layer. It reuses the adapter already registered at
   * streamPath, so a shared adapter keeps its items and focus; otherwise it creates one for
   * "/data/stream" with 0L.
   */
  private void initMediaAdapter() {
    socialLayer.ivShare.setVisibility(View.GONE);
    if (MediaPath.fromString(streamPath).getObject() == null) {
      mediaAdapter = new ImageGridSource<>("/data/stream",
          0L,
        context);
    } else {
      mediaAdapter = (ImageGridSource<MediaItem>) MediaPath.fromString(streamPath).getObject();
    }
  }

  /**
   * initGl runs first because later steps and the listeners created here depend on glController
   * and selectionController existing.
   */
  private void bindListeners() {
    initGl();
    toolbar.setNavigationOnClickListener(new PreviewBackClickListener(this));
    toolbar.setOnMenuItemClickListener(new PreviewToolbarMenuListener(this));
    editToolbar.setNavigationOnClickListener(new PreviewSelectClickListener(this));
    shareBar.setOnMenuItemClickListener(new PreviewShareMenuListener(this));
    extraView.setOnClickListener(new FavoriteClickListener(this));
    subscribe(photoToolOverlay.asObservable(), new RefreshAction(this));
    socialLayer.likeEvent.subscribe(new LikeToggleAction(this));
    socialLayer.getCommentEvent().subscribe(new SubmitCommentAction(this));
    socialLayer.commentEvent.subscribe(new LoadLikesAction(this));
    socialLayer.shareEvent.subscribe(new IgnoreVoidAction(this));
    // Click events of the social layer go straight to a listener created by its own comments
    // layout.
    socialLayer.getClickEvent().subscribe(socialLayer.commentsLayout.createCommentListener());
    socialLayer.commentsLayout.replyEvent.subscribe(new AddItemAction(this));
  }

  /**
   * A null list is ignored, and the screen keeps whatever it showed before.
   */
  private void applyData(SectionList<MediaItem> list) {
    if (list != null) {
      // The capacity is the number of sections, not items; addAll grows the list as needed.
      List<MediaItem> medias = new ArrayList<>(list.sections.size());
      for (Section<MediaItem> section : list.sections) {
        medias.addAll(section.items);
      }

      // Without a focus key the index stays 0. With one, the index starts at -1 and becomes the
      // matching position. For five items with the key at position 3, index is 3 and initialIndex
      // becomes 3; if the key is not found, index stays -1 and the clamp below turns it into 0.
      int index = 0;
      MediaKey focusKey = null;

      if (pendingKey != null) {
        focusKey = pendingKey;
        pendingKey = null;
      } else {
        focusKey = mediaAdapter.getFocusKey();
      }
      if (focusKey != null) {
        index = -1;
        for (int i = 0; i < medias.size(); i++) {
          MediaKey key = medias.get(i).getKey();
          if (key.equals(focusKey)) {
            index = i;
            break;
          }
        }
      }
      // Clears the adapter's focus after it has been read, so a later load does not jump back to
      // the same item.
      mediaAdapter.clearFocus();
      if (index > 0) {
        initialIndex = index;
      }

      index = solid.e.MathUtils.clamp(index, 0, medias.size() - 1);

      // This runs before setItems, so a fresh capture reflects the selection made on the previous
      // items.
      SelectionSnapshot state =
        pendingState != null ? pendingState : captureState();
      pendingState = null;

      // Items are replaced and notified before restoreKeys, so the saved keys are applied to the
      // new list.
      mediaAdapter.setItems(medias);
      mediaAdapter.notifyDataChanged();

      if (state != null && state.checked) {
        mediaAdapter.restoreKeys(state.media);
        enterEditMode();
      } else {
        exitEditMode();
      }

      index = solid.e.MathUtils.clamp(index, 0, medias.size() - 1);

      currentIndex = index;
      // The slide controller is positioned by the path of the adapter's view at index together
      // with the index.
      selectionController.setCurrentPhoto(mediaAdapter.getView(index).getPath(), index);

      updateHeader();

      mediaAdapter.selectionCount.subscribe(new PhotoCountAction(this));

      // Loads the cover of the focused item and delivers it on the main thread to
      // SocialLayerSubscriber, which also receives the full list and the index.
      mediaLoader.loadCover(medias.get(index))
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new SocialLayerSubscriber(this, medias, index));
    }
  }

  /**
   * In edit mode, the title shows the selection count. Otherwise the title, avatar and subtitle
   * are filled for the current item; the title shows the creator's name only when the creator is
   * in users, and otherwise the time alone, with the avatar loaded by id.
   */
  final void updateHeader() {
    if (selectionController != null && selectionController.isEditing()) {
      // select mode
      int selectCount = mediaAdapter.selectedItems().size();
      if (selectCount > 0) {
        editToolbar.setTitle(context.getString(R.string.select_count, selectCount));
      } else {
        editToolbar.setTitle(context.getString(R.string.select_photo));
      }
    } else {
      int index = selectionController.getCurrentIndex();
      if (index >= 0 && mediaAdapter != null) {
        MediaItem item = mediaAdapter.getItem(index);
        if (item != null) {
          // The user lookup is keyed by item.dateAdded; when the user is not in users, the avatar
          // is loaded by that same id through userDao.
          User user = findUser(item.dateAdded);
          if (user != null) {
            titleView.setText(
              user.getDisplayName() + " " + TimeFormatter.formatRelative(context, item.createdAt));
            avatarLoader.loadUserAvatar(user, iconView, 2);
          } else {
            titleView.setText(TimeFormatter.formatRelative(context, item.createdAt));
            avatarLoader.loadUserAvatarById(item.dateAdded, userDao, iconView, 2);
          }
          // The subtitle shows the location joined with ", "; when the location is null or empty,
          // the time is set but the view is GONE.
          String location = null;
          Location loc = item.getLocation();
          if (loc != null) {
            location = loc.getBusinessString(", ");
          }
          if (TextUtils.isEmpty(location)) {
            subtitleView.setText(TimeFormatter.formatRelative(context, item.createdAt));
            subtitleView.setVisibility(View.GONE);
          } else {
            subtitleView.setText(location);
            subtitleView.setVisibility(View.VISIBLE);
          }
        }
      }
    }
  }

  /**
   * Publishes the item at the slide controller's current index to subscribers of
   * getCurrentMediaSubject.
   */
  final void emitCurrentMedia() {
    int index = selectionController.getCurrentIndex();
    currentMediaSubject.onNext(mediaAdapter.getItem(index));
  }

  final void emitSelection() {
    selectionSubject.onNext(getSelectedMedias());
  }

  /**
   * Builds the overflow menu for the current item each time it opens. The remove item is always
   * hidden, and the download item's title and icon depend on the source type of the item (1 to 4;
   * other values leave the menu's default).
   */
  final void showContextMenu() {
    PopupMenu popupMenu = new PopupMenu(context, toolbar.findViewById(R.id.action_more));
    popupMenu.inflate(R.menu.stream_context);
    Menu menu = popupMenu.getMenu();
    MenuItem download = menu.findItem(R.id.action_download);
    MenuItem remove = menu.findItem(R.id.action_remove);
    remove.setVisible(false);

    MediaItem item = this.getCurrentMedia();
    int sourceType = PhotoCache.getSourceType(item);
    switch (sourceType) {
      case 1:
        download.setTitle(R.string.media_state_original);
        download.setIcon(R.drawable.downloadcompleted_titlebar);
        break;
      case 2:
        download.setTitle(
          activity.getString(R.string.media_state_preview, FileUtils.formatSize(item.fileSize)));
        download.setIcon(R.drawable.download_titlebar);
        // Logged each time the menu opens on an item of source type 2, not when a download
        // actually starts.
        Analytics.onMediaDownload("LibPreview");
        break;
      case 3:
        download.setTitle(R.string.media_state_original_not_upload);
        download.setIcon(R.drawable.download_titlebar_pressed);
        break;
      case 4:
        download.setTitle(R.string.media_state_up_upload);
        download.setIcon(R.drawable.not_upload_selector);
        break;
      default:
        break;
    }

    boolean isVideo = ("video".equals(item.format));
    MenuItem wallpaper = menu.findItem(R.id.action_wallpaper);
    // Only non-video items offer the wallpaper action.
    wallpaper.setVisible(!isVideo);
    MenuItem saveToLib = menu.findItem(R.id.action_save_to_lib);
    if (item.dateAdded != this.ownerId) {
      saveToLib.setVisible(true);
      if (PhotoCache.hasInLibrary(item)) {
        saveToLib.setTitle(R.string.already_saved_to_lib);
      } else {
        saveToLib.setTitle(R.string.save_to_lib);
      }
    } else {
      saveToLib.setTitle(R.string.already_saved_to_lib);
      saveToLib.setVisible(true);
    }
    menu.findItem(R.id.action_save_to_lib).setVisible(false);
    // The listener gets the item captured when the menu opened, so actions target that item even
    // if the page changes while the menu is showing.
    popupMenu.setOnMenuItemClickListener(new PreviewPopupMenuListener(this, item));
    popupMenu.show();
  }

  /**
   * Acts only when the tools are hidden, and makes the social layer visible along with them;
   * hideToolbar below mirrors this.
   */
  private void showToolbar() {
    if (!photoToolOverlay.isToolsVisible()) {
      photoToolOverlay.showTools();
      setSocialLayerVisible(true);
    }
  }

  final void hideToolbar() {
    if (photoToolOverlay.isToolsVisible()) {
      photoToolOverlay.hideTools();
      setSocialLayerVisible(false);
    }
  }

  /**
   * In edit mode this returns the adapter's selected items. Otherwise it also marks the current
   * item as selected in the adapter, as a side effect, and returns a one-item list. A null result
   * becomes an empty list, so callers never get null.
   */
  private Collection<MediaItem> getSelectedMedias() {
    Collection<MediaItem> ret;
    if (selectionController.isEditing()) {
      ret = mediaAdapter.selectedItems();
    } else {
      int index = selectionController.getCurrentIndex();
      mediaAdapter.selectAt(index);
      ret = solid.e.CollectionUtils.asList(new MediaItem[]{mediaAdapter.getItem(index)});
    }
    return ret != null ? ret : new ArrayList<MediaItem>();
  }

  /**
   * Linear scan that returns the first user with a matching id, or null.
   */
  private User findUser(long id) {
    for (User u : users) {
      if (u.id == id) {
        return u;
      }
    }
    return null;
  }

  /**
   * Uses INVISIBLE rather than GONE, so the layer keeps its space in the layout while hidden.
   */
  private void setSocialLayerVisible(boolean visible) {
    if (visible) {
      socialLayer.setVisibility(View.VISIBLE);
    } else {
      socialLayer.setVisibility(View.INVISIBLE);
    }
  }
}
