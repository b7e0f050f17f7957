/*
 * Drives a full-screen, swipeable preview of a media stream: it binds the layout views, builds an
 * OpenGL slide renderer over an ImageGridSource, and keeps the toolbar, share bar and social layer
 * in step with the current item. Lists arrive through setMediaItems, which finds the previously
 * focused key, restores any saved selection and moves the slide controller there. The screen
 * switches between browse mode, where the toolbar shows avatar, time and location, and edit mode,
 * where it shows a selection count. User actions leave through PublishSubject streams exposed as
 * Observables, and listener objects built with this screen call back into it.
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

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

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
import lorriren.opengl.data.GlBackground;
import lorriren.opengl.data.MediaPath;
import lorriren.opengl.orientation.PhotoSlideController;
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

public class StreamPreviewScreen extends BaseScreen implements GLViewListener {

  @Bind(R.id.toolbar_hider_layout) public PhotoToolOverlay photoToolOverlay;
  @Bind(R.id.gl_root_view) GLRootView glRootView;
  @Bind(R.id.toolbar) Toolbar toolbar;
  @Bind(R.id.share_bar) ShareBar shareBar;
  @Bind(R.id.edit_toolbar) ExToolbar editToolbar;
  @Bind(R.id.social_layer)
  MediaSocialView socialLayer;

  // Model
  public PublishSubject<List<MediaItem>> mediaListSubject = PublishSubject.create();
  public PublishSubject<MediaItem> currentItemSubject = PublishSubject.create();
  public PublishSubject<Media> dateSubject = PublishSubject.create();

  final Activity activity;

  /**
   * Path whose MediaPath object, when one is registered, is reused as the media list instead of
   * building a new source.
   */
  private String cacheKey = "/data/stream/";

  /**
   * Users that findUser scans to label the toolbar; it starts empty rather than null so the scan
   * is valid before setUsers.
   */
  private List<User> users = new ArrayList<>();

  final Context context;

  GlController photoController;
  PhotoSlideController slideController;
  ImageGridSource<MediaItem> mediaList;
  private GLRenderer glRoot;
  final ThumbnailSource photoLoader;

  /**
   * Index the slide controller was last moved to by loadMediaItems; -1 until a list has been
   * loaded.
   */
  int currentIndex = -1;
  /**
   * Set only when the focused key is found past the first position of a loaded list.
   */
  int pendingIndex = -1;
  private AvatarLoader imageLoader;
  private long initialSelectId;
  private MediaKey initialDate;

  /**
   * Emits the item under the slide controller each time publishCurrentItem runs.
   */
  private PublishSubject<MediaItem> itemSelectSubject = PublishSubject.create();
  private PublishSubject<Collection<MediaItem>> selectedItemsSubject = PublishSubject.create();
  PublishSubject<Pair<MediaSelectResult, ? extends Collection<MediaItem>>> sourceSubject = PublishSubject.create();
  /**
   * Snapshot handed in by setSelectionState; loadMediaItems uses it once and then clears it.
   */
  private SelectionSnapshot selectionState;
  /**
   * Subscription to the source's selectionCount, replaced on each load so only one listener stays
   * attached.
   */
  private Subscription selectionCountSubscription;
  final long ownerId;
  private MediaStore2 userDao;

  PublishSubject<TimeSpan> stateSubject = PublishSubject.create();

  private TextView extraTitle;
  private TextView extraSubtitle;
  private ImageView extraIcon;
  private View extraView;

  PublishSubject<RemoteFile> favoriteSubject = PublishSubject.create();
  PublishSubject<RemoteFile> moveSubject = PublishSubject.create();

  public Observable<MediaItem> getItemSelectSubject() {
    return itemSelectSubject;
  }

  public Observable<TimeSpan> getStateSubject() {
    return stateSubject;
  }

  public Observable<Collection<MediaItem>> getSelectedItemsSubject() {
    return selectedItemsSubject;
  }

  public Observable<Pair<MediaSelectResult, ? extends Collection<MediaItem>>> getSourceSubject() {
    return sourceSubject;
  }

  public Observable<RemoteFile> getFavoriteSubject() {
    return favoriteSubject;
  }

  public Observable<RemoteFile> getMoveSubject() {
    return moveSubject;
  }

  public Observable<Long> getTimeSubject() {
    return timeSubject;
  }

  PublishSubject<Long> timeSubject = PublishSubject.create();

  /**
   * Built with this screen; initGlRoot attaches it to the renderer and gives it the photo
   * controller.
   */
  private final GLContentListener glListener = new StreamPreviewGlView(this);

  public StreamPreviewScreen(Activity activity, long ownerId, long dateSelectId, MediaKey initialDate, View container,
      ThumbnailSource photoLoader) {
    this.activity = activity;
    this.context = container.getContext();
    this.imageLoader = new AvatarLoader(context);
    this.initialDate = initialDate;
    this.initialSelectId = dateSelectId;
    this.ownerId = ownerId;
    this.photoLoader = photoLoader;

    // Binding must come before the stub lookup below, since toolbar and the other bound fields are
    // null until then.
    ButterKnife.bind(this, container);

    // Inflates the extra toolbar block once; its title, subtitle and icon views are what
    // updateInfo writes to.
    ViewStub stub = (ViewStub) toolbar.findViewById(R.id.extra_stub);
    stub.setLayoutResource(R.layout.toolbar_stream_preview_extra);
    View extra = stub.inflate();
    extraTitle = (TextView) extra.findViewById(R.id.extra_title);
    extraSubtitle = (TextView) extra.findViewById(R.id.extra_subtitle);
    extraIcon = (ImageView) extra.findViewById(R.id.extra_icon);
    extraView = extra;

    toolbar.setNavigationIcon(R.drawable.back_titlebar);
    toolbar.inflateMenu(R.menu.stream_preview);
    editToolbar.setNavigationIcon(R.drawable.close_titlebar);
    shareBar.inflateShareButtons(R.menu.stream_preview_actions);
    editToolbar.setNavigationIcon(R.drawable.close_titlebar);

    // The store is fetched from the app by name; updateInfo uses it to load an avatar when the
    // user is not in users.
    userDao = (MediaStore2) App.getInstance().getBean("user_dao");

    // initMediaList must run first because initGlRoot, called from bindListeners, passes mediaList
    // to the PhotoSlideController.
    initMediaList();
    bindListeners();
  }

  public void setMediaItems(List<MediaItem> items) {
    loadMediaItems(items);
  }

  /**
   * Replaces the list rather than copying it, then refreshes the toolbar so a newly known user
   * shows by name and avatar.
   */
  public void setUsers(List<User> users) {
    this.users = users;
    socialLayer.setUsers(this.users);
    updateInfo();
  }

  public void setSelectionState(SelectionSnapshot snapshot) {
    selectionState = snapshot;
  }

  /**
   * Captures the current edit flag and selected keys; loadMediaItems falls back to this when no
   * snapshot was set, so edit mode and selection carry over a reload.
   */
  public SelectionSnapshot createSelectionState() {
    SelectionSnapshot snapshot = new SelectionSnapshot();
    snapshot.checked = slideController.isEditing();
    snapshot.media = mediaList.selectedKeys();
    snapshot.timestamp = initialSelectId;
    return snapshot;
  }

  /**
   * Reads the item at the slide controller's index, so it follows swipes rather than currentIndex.
   */
  public MediaItem getCurrentItem() {
    return mediaList.getItem(slideController.getCurrentIndex());
  }

  @Override public void onDown(int x, int y) {
  }

  /**
   * Each tap flips the tool overlay; on a video it also opens the media if the tap lands on the
   * centered play icon.
   */
  @Override public void onSingleTapUp(int x, int y) {
    if (photoToolOverlay.isToolsVisible()) {
      hideToolbar();
    } else {
      showToolbar();
    }

    if (mediaList.getItem(slideController.getCurrentIndex()).format.equals("video")) {
      int thisWidth = photoController.getWidth();
      int thisHeight = photoController.getHeight();
      // The hit box spans r/2 each side horizontally and r each side vertically: with a 1080x1920
      // view and r of 120, x in 480..600 and y in 900..1020 opens the video.
      int r = photoController.getPlayIconSize();
      // open the video when the tap hits the play icon in the center
      if (Math.abs(x - thisWidth / 2) <= r / 2 && Math.abs(y - thisHeight / 2) <= r) {
        MediaOpener.openMedia(context, mediaList.getItem(slideController.getCurrentIndex()));
      }
    }
  }

  @Override public void onTouchStateChanged(boolean isDown) {
  }

  @Override public void onSelectionChanged(boolean selected) {
  }

  @Override public void onScrollStart() {
  }

  @Override public void onScrollEnd() {
  }

  @Override public void onContentChanged(MediaPath path, int total) {
  }

  @Override public void onCurrentItemChanged() {
  }

  @Override public void onEditModeChanged(boolean isEditing) {
  }

  @Override public void onLoadingChanged(boolean isLoading) {
  }

  @Override public void onFullScreenChanged(boolean full) {
  }

  public MediaSocialView getSocialLayer() {
    return socialLayer;
  }

  /**
   * Does nothing if already editing; otherwise disables the bottom bar, switches the slide
   * controller to editing and makes sure the tools are shown.
   */
  public void enterEditMode() {
    if (!slideController.isEditing()) {
      photoToolOverlay.setBottomBarEnable(false);
      slideController.setEditing(true);
      setSocialLayerVisible(true);
      updateInfo();
      showToolbar();
      photoToolOverlay.setEditing(true);
    }
  }

  public void cancelEditMode() {
    exitEditMode();
  }

  /**
   * Runs unconditionally, unlike enterEditMode, so loadMediaItems can call it to reset the mode on
   * each load without a checked snapshot.
   */
  public void exitEditMode() {
    photoToolOverlay.setBottomBarEnable(true);
    slideController.setEditing(false);
    setSocialLayerVisible(true);
    updateInfo();
    photoToolOverlay.setEditing(false);
  }

  /**
   * Resumes the renderer before the two controllers; pauseRendering uses the same order.
   */
  public void resumeRendering() {
    glRoot.resume();
    slideController.resume();
    photoController.resume();
  }

  public void pauseRendering() {
    glRoot.pause();
    slideController.pause();
    photoController.pause();
  }

  /**
   * Releases what the list source holds without replacing its items.
   */
  public void refreshMediaList() {
    mediaList.releaseAll();
  }

  ///////////////////////////////////////////////////////////////////////////
  /* Init media list */
  ///////////////////////////////////////////////////////////////////////////

  private void initGlRoot() {
    // The renderer reports content to glListener, which is given photoController below, so both
    // ends work with the same controller.
    glRoot = new GLRenderer(glRootView, activity, GalleryKit.getInstance());
    glRoot.setContentListener(glListener);
    photoController = new GlController(glRoot);
    // The slide controller reads items from mediaList, which therefore must already exist;
    // loadMediaItems later moves it with setCurrentPhoto.
    slideController =
        new PhotoSlideController(glRoot, photoController, mediaList, MediaPath.fromString("/data"), 0,
            -1, false, false);
    // Wires the controllers both ways; photoController then forwards touch events to this screen's
    // GLViewListener methods.
    photoController.setSlideController(slideController);
    photoController.setViewListener(this);
    glListener.setController(photoController);
    glListener.setBackground(GlBackground.fromColor(context.getResources().getColor(R.color.default_background)));
    slideController.setStateListener(new StreamPreviewPageChangeListener(this));
  }

  private void initMediaList() {
    // Reuses the source object registered under cacheKey when one exists, so its state is kept;
    // otherwise builds a fresh one.
    if (MediaPath.fromString(cacheKey).getObject() == null) {
      mediaList = new ImageGridSource<>("/data/stream", 0L, context);
    } else {
      mediaList = (ImageGridSource<MediaItem>) MediaPath.fromString(cacheKey).getObject();
    }
  }

  private void bindListeners() {
    initGlRoot();
    toolbar.setNavigationOnClickListener(new StreamPreviewBackListener(this));
    toolbar.setOnMenuItemClickListener(new StreamPreviewToolbarListener(this));
    editToolbar.setNavigationOnClickListener(new StreamPreviewPlayClickListener(this));
    shareBar.setOnMenuItemClickListener(new StreamPreviewShareListener(this));
    extraView.setOnClickListener(new StreamPreviewFavoriteListener(this));
    subscribe(photoToolOverlay.asObservable(), new StreamPreviewRefreshListener(this));
    socialLayer.likeEvent.subscribe(new StreamPreviewStateListener(this));
    socialLayer.getCommentEvent().subscribe(new StreamPreviewTagListener(this));
    socialLayer.commentEvent.subscribe(new StreamPreviewLikeRefresher(this));
    socialLayer.shareEvent.subscribe(new StreamPreviewRemoveListener(this));
    socialLayer.getClickEvent().subscribe(socialLayer.commentsLayout.createCommentListener());
    socialLayer.commentsLayout.replyEvent.subscribe(new StreamPreviewCommentListener(this));
    editToolbar.setNavigationOnClickListener(new StreamPreviewVideoClickListener(this));
  }

  /**
   * Ignores a null list; the incoming list is copied so later changes to the caller's list don't
   * reach the source.
   */
  private void loadMediaItems(List<MediaItem> items) {
    if (items == null) {
      return;
    }
    List<MediaItem> mediaList = new ArrayList<>(items.size());
    mediaList.addAll(items);
    int start = 0;
    // initialDate takes priority on the first load; later loads center on the source's own focus
    // key.
    MediaKey keepSlidingWindowCenterAt = initialDate != null ? initialDate : this.mediaList.getFocusKey();
    // find the start position of the focused media in the new list
    if (null != keepSlidingWindowCenterAt) {
      // Starting at -1 lets a missing key fall to the clamp below and land on 0. Example: key
      // found at index 5 of 10 gives start 5, pendingIndex 5 and currentIndex 5.
      start = -1;
      for (int i = 0; i < mediaList.size(); i++) {
        if (mediaList.get(i).getKey().equals(keepSlidingWindowCenterAt)) {
          start = i;
          break;
        }
      }
    }
    // initialDate is consumed here and the source focus is cleared, so neither steers a later load
    // unless set again.
    initialDate = null;
    this.mediaList.clearFocus();
    // A match at index 0 or no match leaves pendingIndex at its old value.
    if (start > 0) {
      pendingIndex = start;
    }

    start = solid.e.MathUtils.clamp(start, 0, mediaList.size() - 1);
    // A snapshot from setSelectionState wins and is used once; otherwise the current edit state is
    // captured before setItems replaces the items.
    SelectionSnapshot state = selectionState != null ? selectionState : createSelectionState();
    selectionState = null;
    this.mediaList.setItems(mediaList);
    this.mediaList.notifyDataChanged();
    // Keys are restored after setItems so they apply to the new list; enterEditMode then refreshes
    // the title with the restored count.
    if (state != null && state.checked) {
      this.mediaList.restoreKeys(state.media);
      enterEditMode();
    } else {
      exitEditMode();
    }
    currentIndex = solid.e.MathUtils.clamp(start, 0, mediaList.size() - 1);

    // Moves the slide controller to the chosen item before updateInfo, which reads the
    // controller's index.
    slideController.setCurrentPhoto(this.mediaList.getView(currentIndex).getPath(), currentIndex);
    updateInfo();
    // Drops the previous count subscription so repeated loads don't stack listeners.
    if (selectionCountSubscription != null) {
      selectionCountSubscription.unsubscribe();
    }
    selectionCountSubscription =
        this.mediaList.selectionCount.subscribe(new StreamPreviewPageListener(this));

    // Loads the cover of the chosen item and delivers it on the Android main thread to
    // StreamPreviewLikesBinder along with the list and index.
    photoLoader.loadCover(mediaList.get(currentIndex))
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new StreamPreviewLikesBinder(this, mediaList, currentIndex));
  }

  /**
   * In browse mode fills the extra toolbar block from the current item; in edit mode titles the
   * edit toolbar with the selected count, or a prompt when nothing is selected.
   */
  final void updateInfo() {
    if (slideController == null || !slideController.isEditing()) {
      int index = slideController.getCurrentIndex();
      if (index < 0 || mediaList == null) {
        return; // Empty media list.
      }
      MediaItem mediaItem = mediaList.getItem(index);
      if (mediaItem == null) {
        return;
      }
      // The item's dateModified is matched against user ids; a known user gives name plus relative
      // time, otherwise only the time shows and the avatar is loaded by that id through userDao.
      User user = findUser(mediaItem.dateModified);
      if (user != null) {
        extraTitle.setText(user.getDisplayName() + " " +
            TimeFormatter.formatRelative(context, mediaItem.takenAt));

        imageLoader.loadUserAvatar(user, extraIcon, 2);
      } else {
        extraTitle.setText(TimeFormatter.formatRelative(context, mediaItem.takenAt));
        imageLoader.loadUserAvatarById(mediaItem.dateModified, userDao, extraIcon,
            2);
      }
      String location = null;
      Location loc = mediaItem.getLocation();
      if (loc != null) {
        location = loc.getBusinessString(", ");
      }
      // With no location the subtitle is hidden, so only the title line shows.
      if (TextUtils.isEmpty(location)) {
        extraSubtitle.setText(TimeFormatter.formatRelative(context, mediaItem.takenAt));
        extraSubtitle.setVisibility(View.GONE);
      } else {
        extraSubtitle.setText(location);
        extraSubtitle.setVisibility(View.VISIBLE);
      }
    } else {
      int count = mediaList.selectedItems().size();
      if (count > 0) {
        editToolbar.setTitle(context.getString(R.string.select_count, count));
      } else {
        editToolbar.setTitle(context.getString(R.string.select_photo));
      }
    }
  }

  final void publishCurrentItem() {
    int index = slideController.getCurrentIndex();
    itemSelectSubject.onNext(mediaList.getItem(index));
  }

  /**
   * Publishes the selected items in edit mode, otherwise the current item alone.
   */
  final void publishSelectedItems() {
    selectedItemsSubject.onNext(getSelectedOrCurrent());
  }

  final void showContextMenu() {
    // Anchored to the toolbar's more action; the download entry, the wallpaper and edit entries,
    // and the save entry all depend on the current item.
    PopupMenu popupMenu = new PopupMenu(context, toolbar.findViewById(R.id.action_more));
    popupMenu.inflate(R.menu.stream_context);
    Menu menu = popupMenu.getMenu();
    MediaItem item = getCurrentItem();
    MenuItem download = menu.findItem(R.id.action_download);
    // Each handled source type sets the download title and icon; any other value leaves the menu's
    // defaults. Only case 2 also records an analytics event, and it does so when the menu is
    // built.
    switch (PhotoCache.getSourceType(item)) {
      case 1:
        download.setTitle(R.string.media_state_original);
        download.setIcon(R.drawable.downloadcompleted_titlebar);
        break;
      case 2:
        download.setTitle(activity.getString(R.string.media_state_preview,
            FileUtils.formatSize(item.fileSize)));
        download.setIcon(R.drawable.download_titlebar);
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
    }

    // Wallpaper and jump-to-edit entries are hidden for videos.
    boolean isVideo = "video".equals(item.format);
    menu.findItem(R.id.action_wallpaper).setVisible(!isVideo);
    menu.findItem(R.id.action_jump_edit).setVisible(!isVideo);
    MenuItem saveItem = menu.findItem(R.id.action_save_to_lib);

    // Stays true for items whose dateModified equals ownerId; for others it comes from PhotoCache,
    // and the popup listener receives the final value.
    boolean alreadySavedToLib = true;

    if (item.dateModified != ownerId) {
      saveItem.setVisible(true);
      alreadySavedToLib = PhotoCache.hasInLibrary(item);
      if (alreadySavedToLib) {
        saveItem.setTitle(R.string.already_saved_to_lib);
      } else {
        saveItem.setTitle(R.string.save_to_lib);
      }
    } else {
      saveItem.setTitle(R.string.already_saved_to_lib);
      saveItem.setVisible(true);
    }
    popupMenu.setOnMenuItemClickListener(new StreamPreviewPopupListener(this, item, alreadySavedToLib));
    popupMenu.show();
  }

  private void showToolbar() {
    // The visibility check makes repeated calls do nothing, so the overlay and controller are not
    // re-triggered.
    if (!photoToolOverlay.isToolsVisible()) {
      photoToolOverlay.showTools();
      slideController.setOverlayVisible(true);
      setSocialLayerVisible(true);
    }
  }

  final void hideToolbar() {
    if (photoToolOverlay.isToolsVisible()) {
      photoToolOverlay.hideTools();
      slideController.setOverlayVisible(false);
      setSocialLayerVisible(false);
    }
  }

  /**
   * Util
   */

  private Collection<MediaItem> getSelectedOrCurrent() {
    Collection<MediaItem> list;
    // Outside edit mode this also marks the current index as selected in the source before
    // wrapping that one item in a list.
    if (slideController.isEditing()) {
      list = mediaList.selectedItems();
    } else {
      int index = slideController.getCurrentIndex();
      mediaList.selectAt(index);
      list = solid.e.CollectionUtils.asList(new MediaItem[]{mediaList.getItem(index)});
    }

    // A null result becomes an empty list, so subscribers of selectedItemsSubject never get null.
    if (list == null) {
      list = new ArrayList<>();
    }
    return list;
  }

  private User findUser(long dateTaken) {
    // use the user to show avatar
    for (User user : users) {
      if (user.id == dateTaken) {
        return user;
      }
    }

    return null;
  }

  private void setSocialLayerVisible(boolean visible) {
    if (visible) {
      socialLayer.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the layer's space in the layout while hidden.
      socialLayer.setVisibility(View.INVISIBLE);
    }
  }
}
