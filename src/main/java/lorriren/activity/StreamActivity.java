/*
 * Hosts the detail screen for one stream by joining a StreamPresenter2 with a StreamScreen.
 * onCreate checks the "stream_id" extra and builds the presenter, then the screen, which takes the
 * presenter's user id. It then subscribes one listener object, each holding this activity, to each
 * event source of the screen, its adapter and the presenter. onResume pushes the presenter's
 * share-edit state to the screen and reloads the stream. The package-visible refresh methods each
 * load one part of the stream and deliver it to its own subscriber on the main thread. Media
 * picked in activities started for a result comes back through onActivityResult.
 */
package lorriren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.app.StreamBoundActivity;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.data.MediaKey;
import lorriren.selection.Selection;
import lorriren.ui.PresenterGlideActivity;
import lorriren.ui.presenter.StreamPresenter2;
import lorriren.ui.screen.StreamScreen;
import lorriren.ui.select.MediaSelectResult;
import lorriren.util.analytics.Analytics;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import solid.e.CollectionUtils;
import solid.e.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Show all details in a stream.
 */
public class StreamActivity extends PresenterGlideActivity<StreamPresenter2, StreamScreen>
    implements ClosableActivity, StreamBoundActivity {

  /**
   * Set from the intent in onCreate; a value of 0 makes the activity finish.
   */
  long streamId;

  @Override
  public void onBackPressed() {
    // The screen gets the first chance at the back press; only when it does not consume it does
    // the presenter refresh the stream and normal back handling run.
    if (!screen.consumeBackPress()) {
      presenter.refreshStream();
      super.onBackPressed();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The presenter decodes the request and result codes. Only when the parsed list has items is
    // the count recorded and the add started, with its outcome going to StreamCompleteSubscriber.
    List<MediaKey> mediaKeys = presenter.parseActivityResult(requestCode, resultCode, data);
    if (CollectionUtils.isNotEmpty(mediaKeys)) {
      Analytics.onStreamAdd(mediaKeys.size());
      presenter.addToStream(this, streamId, mediaKeys).subscribe(new StreamCompleteSubscriber(StreamActivity.this));
    }
  }

  @Override
  public long getStreamId() {
    return streamId;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_stream);

    streamId = getIntent().getLongExtra("stream_id", 0L);
    // A missing extra reads as 0L and counts as invalid. finish() plus return stops setup here, so
    // presenter and screen are never assigned.
    if (streamId == 0) {
      ToastUtils.showToast(this, R.string.error_invalid_intent);
      finish();
      return;
    }

    // The presenter must exist before the screen, because the screen's constructor takes
    // presenter.getUserId().
    presenter = new StreamPresenter2(this, streamId);
    // views
    screen = new StreamScreen(this, getWindow().getDecorView(),
      presenter.getUserId(), getGlideManager());
    // events
    subscribe(screen.getItemLongClicks(), newDismissAction());
    // To trace a handler, follow the class its factory returns, not the factory's name; for
    // example, newVoidAction yields a StreamClickListener.
    subscribe(screen.getNavigateBackSubject(), newVoidAction());
    subscribe(screen.getSelectedPhotos(), newStoriesAction());
    subscribe(screen.selectedPairSubject, newPairAction(this));
    subscribe(screen.getItemClicks(), newCompleteAction());
    subscribe(presenter.observeTrace(), newFlagAction());
    subscribe(presenter.observeCurrentStream(), newIdAction());
    subscribe(presenter.observeStreamUpdates(), newSelectionAction());
    subscribe(presenter.observeSyncState(), newEventAction());
    subscribe(screen.getAdapter().getMediaClickSubject(), newItemAction());
    subscribe(screen.getAdapter().getUploadClicks(), newRefreshAction());
    subscribe(screen.getAdapter().getRemoveClicks(), newErrorAction());
    subscribe(screen.photosSubject, newFeedAction());
    subscribe(screen.photoListSubject, new StreamItemsListener(this));
    subscribe(presenter.resultSubject, new SavedToLibraryCallback(this));
    subscribe(screen.getDeleteClickSubject(), new RenameRequestCallback(this));
    subscribe(screen.getAddClickSubject(), new PinRequestCallback(this));
    subscribe(screen.getPinClickSubject(), new OpenShareCallback(this));
    subscribe(screen.getSecretClickSubject(), new PinToggleCallback(this));
    subscribe(screen.getShareClickSubject(), new SecretToggleCallback(this));
    subscribe(screen.getExitSelectSubject(), new DeleteOrExitCallback(this));
    subscribe(screen.getSelectAllSubject(), new StreamRefreshClickListener(this));

    // Runs last in onCreate, once every listener is subscribed.
    presenter.removeLocalItems();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs each time the activity returns to the foreground, so the screen gets the presenter's
    // current share-edit state and the stream is loaded again.
    screen.setPendingSelectState(presenter.getShareEditStream());
    observeChanges();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  private void observeChanges() {
    presenter.loadStream()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new StreamInfoSubscriber(this, StreamActivity.this));
  }

  /**
   * Loads the stream's people by streamId and delivers them on the main thread to
   * StreamPeoplesSubscriber.
   */
  final void refreshStream() {
    presenter.loadPeoples(streamId)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new StreamPeoplesSubscriber(StreamActivity.this));
  }

  final void refreshTitle() {
    presenter.loadStream()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new StreamDetailSubscriber(StreamActivity.this));
  }

  final void refreshCount() {
    presenter.loadMedia()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new StreamListSubscriber(StreamActivity.this));
  }

  final void refreshCover() {
    presenter.loadMosaic()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new StreamMosaicSubscriber(StreamActivity.this));
  }

  /**
   * This is the only load in this activity that sets subscribeOn(Schedulers.io()); the others
   * leave the subscribing thread to the presenter's observable.
   */
  final void refreshSettings() {
    presenter.loadMemberIds()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new StreamSelectionSubscriber(StreamActivity.this));
  }

  private Action1<Boolean> newFlagAction() {
    return new StreamToggleListener(this);
  }

  private Action1<Long> newIdAction() {
    return new StreamLongRefreshListener(this);
  }

  private Action1<? super Long> newSelectionAction() {
    return new StreamLongReloadListener(this);
  }

  private Action1<? super Selection> newEventAction() {
    return new StreamTypeListener(this);
  }

  private Action1<Media> newItemAction() {
    return new StreamSelectListener(this);
  }

  private Action1<Void> newVoidAction() {
    return new StreamClickListener(this);
  }

  private Action1<Void> newCompleteAction() {
    return new StreamReloadListener(this);
  }

  private Action1<Void> newDismissAction() {
    return new StreamOpenListener(this);
  }

  private Action1<List<MediaItem>> newStoriesAction() {
    return new StreamRemoveListener(this);
  }

  /**
   * The only call passes this, so all three references given to ShareCheckCallback are the same
   * activity.
   */
  private Action1<? super Pair<MediaSelectResult, ? extends Collection<MediaItem>>> newPairAction(StreamActivity streamActivity) {
    return new ShareCheckCallback(this, streamActivity, streamActivity);
  }

  private Action1<List<MediaItem>> newFeedAction() {
    return new ContentsCallback(this);
  }

  private Action1<Void> newErrorAction() {
    return new ShareStreamCallback(this);
  }

  private Action1<Void> newRefreshAction() {
    return new LoadRequestCallback(this);
  }
  @NonNull
  List<MediaItem> filterByOwner(@NonNull List<MediaItem> items) {
    List<MediaItem> myItems = new ArrayList<>();
    for (MediaItem item : items) {
      if (item.dateAdded == presenter.getUserId()) {
        myItems.add(item);
      }
    }
    return myItems;
  }
}
