/*
 * Shows a stream's media full screen with a social overlay. onCreate reads the stream id, a media
 * key to open and a "show_comments" flag. It builds the overlay provider, the presenter and the
 * screen, in that order, because the screen takes both the presenter's user id and the overlay. It
 * subscribes handlers to screen events and two shared holders, restores the edit selection, checks
 * the photos against the key and loads the stream's users. reloadPending lets onResume reload the
 * current item's social data once, and a back press saves the selection state to the presenter.
 */
package lorriren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.app.StreamBoundActivity;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.data.MediaKey;
import lorriren.model.data.RemoteFile;
import lorriren.selection.FlagHolder;
import lorriren.selection.SelectionHolder;
import lorriren.ui.PresenterGlideActivity;
import lorriren.ui.loader.ThumbnailSource;
import lorriren.ui.presenter.SharePresenter3;
import lorriren.ui.screen.StreamPreviewScreen;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.select.TimeSpan;
import lorriren.ui.widget.MediaSocialView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import solid.e.Logger;

import java.util.Collection;
import java.util.List;

/**
 * Preview pictures in a stream.
 */
public class StreamPreviewActivity extends PresenterGlideActivity<SharePresenter3, StreamPreviewScreen>
    implements ClosableActivity, StreamBoundActivity {

  /**
   * Set outside this class; reloadSocialIfNeeded clears it before reloading, so each request
   * triggers at most one reload.
   */
  boolean reloadPending = false;
  private static final String TAG = StreamPreviewActivity.class.getSimpleName();
  private long streamId;
  private ThumbnailSource overlayPanel;

  @Override
  public void onBackPressed() {
    // save changes
    presenter.setEditStream(screen.createSelectionState());
    super.onBackPressed();
  }

  @Override
  public long getStreamId() {
    return streamId;
  }

  @Override
  protected void onDestroy() {
    // Runs before super.onDestroy, while the screen is still in use.
    screen.refreshMediaList();
    super.onDestroy();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_stream_preview);

    Intent intent = getIntent();
    streamId = intent.getLongExtra("stream_id", 0L);
    // The parsed key goes both to the screen and to checkMedia.
    MediaKey key = MediaKey.parse(intent.getStringExtra("media_key"));
    boolean shouldShowKeyboard = intent.getBooleanExtra("show_comments", false);

    overlayPanel = createOverlay();
    presenter = new SharePresenter3(this, streamId);
    // views
    screen = new StreamPreviewScreen(this, presenter.getUserId(),
      streamId, key, getWindow().getDecorView(), overlayPanel);
    // events
    subscribe(SelectionHolder.instance(), newOpenAction());
    subscribe(screen.getItemSelectSubject(), newSelectAction());
    subscribe(screen.getStateSubject(), newTitleAction());
    subscribe(screen.getMoveSubject(), newPageAction());
    subscribe(screen.getFavoriteSubject(), newMenuAction());
    subscribe(screen.getSelectedItemsSubject(), newStoriesAction());
    subscribe(screen.getSourceSubject(), newPairAction(this));
    subscribe(FlagHolder.instance(), newSyncAction());
    subscribe(screen.getTimeSubject(), newIdAction());
    subscribe(screen.mediaListSubject,newListAction());
    subscribe(screen.currentItemSubject,newDeleteAction());
    subscribe(presenter.refreshSubject, new SaveToLibraryAction(this));
    subscribe(screen.dateSubject, newItemAction());
    // The saved edit selection is restored only after every subscription is in place.
    screen.setSelectionState(presenter.getEditStream());
    checkMedia(key);
    observeSocialChanges();
    // When opened with show_comments, the overlay's auto-hide is cancelled and the comments layout
    // is expanded, with the show-keyboard flag set to false before the expand.
    if (shouldShowKeyboard) {
      screen.photoToolOverlay.cancelAutoHide();
      screen.getSocialLayer().commentsLayout.setShouldShowKeyboard(false);
      screen.getSocialLayer().commentsLayout.expand();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The social reload is started before rendering resumes; onPause stops rendering after the
    // superclass call.
    reloadSocialIfNeeded();
    screen.resumeRendering();
  }

  @Override
  protected void onPause() {
    super.onPause();
    screen.pauseRendering();
  }

  @Override
  protected String getPageName() {
    return "StreamPreview";
  }

  /**
   * Uses the same getPhotos source as refreshCurrentMedia, but its subscriber also gets the key
   * passed in at start-up.
   */
  private void checkMedia(MediaKey key) {
    presenter.getPhotos()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new StreamMediaCheckSubscriber(StreamPreviewActivity.this, key));
  }

  final void refreshCurrentMedia() {
    presenter.getPhotos()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new StreamMediaListSubscriber(StreamPreviewActivity.this));
  }

  private void observeSocialChanges() {
    presenter.getUsers()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new StreamMembersSubscriber(StreamPreviewActivity.this));
  }

  private void reloadSocialIfNeeded() {
    try {
      // Any Throwable thrown while reading the current item or starting the load is logged and
      // dropped. Because the flag was cleared first, the reload is not tried again unless the flag
      // is set anew.
      if (reloadPending) {
        reloadPending = false;
        long mediaId = screen.getCurrentItem().sourceId;
        MediaSocialView socialLayout = screen.getSocialLayer();
        presenter.getStreamMedia(mediaId)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new MediaSocialLoadSubscriber(StreamPreviewActivity.this, socialLayout));
      }
    } catch (Throwable tr) {
      Logger.e(TAG, "reload current social fail, " + tr.toString());
    }
  }
  /**
   * Unlike reloadSocialIfNeeded, this loads the given id every time, with no flag and no catch,
   * and uses MediaSocialRefreshSubscriber.
   */
  final void handleMediaInfo(long mediaId) {
    MediaSocialView socialLayout = screen.getSocialLayer();
    presenter.getStreamMedia(mediaId)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new MediaSocialRefreshSubscriber(StreamPreviewActivity.this, socialLayout));
  }

  private Action1<SelectionHolder> newOpenAction() {
    return new LikedFlagAction(this);
  }
  private Action1<TimeSpan> newTitleAction() {
    return new LikeToggleAction(this);
  }
  private Action1<? super RemoteFile> newPageAction() {
    return new MediaDetailAction(this);
  }
  private Action1<RemoteFile> newMenuAction() {
    return new MediaInfoRequestAction(this);
  }
  private Action1<Collection<MediaItem>> newStoriesAction() {
    return new DeleteMediaAction(this);
  }
  /**
   * The only call passes this, so ShareChooserAction gets the same activity twice.
   */
  private Action1<? super Pair<MediaSelectResult, ? extends Collection<MediaItem>>> newPairAction(StreamPreviewActivity streamPreviewActivity) {
    return new ShareChooserAction(this, streamPreviewActivity);
  }
  private Action1<MediaItem> newSelectAction() {
    return new ShowMediaInfoAction(this);
  }

  /**
   * The provider is returned as a ThumbnailSource and must exist before the screen is built, since
   * the screen takes it.
   */
  private ThumbnailSource createOverlay() {
    return new MediaSocialProvider(this);
  }
  private Action1<FlagHolder> newSyncAction() {
    return new SocialVisibilityAction2(this);
  }
  private Action1<Long> newIdAction() {
    return new MediaLoadByIdAction(this);
  }
  private Action1<List<MediaItem>> newListAction() {
    return new MediaListAction2(this);
  }
  private Action1<MediaItem> newDeleteAction() {
    return new MediaOpenAction(this);
  }

  private Action1<? super Media> newItemAction() {
    return new ContentSelectAction(this);
  }
}
