/*
 * Presenter that feeds the timeline and tagging screens from the stream repository and the API.
 * loadTimeline builds moment items through TimelineLoadAction, using excludeId and showHidden
 * fixed at construction. loadTimelineWithUsers zips contacts with albums, loadShareApps lists
 * share targets through ShareAppsLoadAction, and loadTagNames fetches name suggestions on the io
 * scheduler.
 */
package lorriren.ui.presenter;

import android.content.Intent;
import android.support.v4.util.Pair;

import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.model.MediaStore2;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.model.data.SecretDigit;
import lorriren.model.data.Stream;
import lorriren.model.data.User;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.select.ShareTargetItem;
import lorriren.ui.select.StreamHolder;
import lorriren.util.ShareHelper;

import java.util.List;

public class TimelinePresenter {
  final StreamManager streamDao;
  final LorrirenApi api;
  private final MediaStore2 userDao;
  private final SessionState sessionState;
  /**
   * Fixed per presenter: excludeId names one stream to leave out, and showHidden makes
   * TimelineLoadAction use getStreams instead of getVisibleStreams.
   */
  final long excludeId;
  final boolean showHidden;

  public TimelinePresenter(long excludeId, boolean showHidden) {
    this.excludeId = excludeId;
    this.showHidden = showHidden;
    streamDao = (StreamManager) App.getInstance().getBean("stream_dao");
    api = (LorrirenApi) App.getInstance().getBean("api");
    userDao = (MediaStore2) App.getInstance().getBean("user_dao");
    sessionState = (SessionState) App.getInstance().getBean("session_state");
  }

  public rx.Observable<Pair<List<StreamHolder>, List<StreamHolder>>> loadTimeline() {
    // No scheduler is set, so the repository reads in TimelineLoadAction run on the subscribing
    // thread.
    return rx.Observable.create(new TimelineLoadAction(this));
  }

  /**
   * Runs both fetches on rx.schedulers.Schedulers.io() and combines their results through TimelineZipFunc.
   */
  public rx.Observable<Pair<List<SecretDigit>, List<User>>> loadTimelineWithUsers() {
    // zip emits only once both sources have emitted, pairing their items in order, and fails if
    // either source fails.
    return rx.Observable.zip(
        ApiRequests.fetchContacts(sessionState).subscribeOn(rx.schedulers.Schedulers.io()),
        ApiRequests.fetchAlbums(userDao).subscribeOn(rx.schedulers.Schedulers.io()),
        new TimelineZipFunc(this));
  }

  public Intent createShareIntent() {
    return ShareHelper.createShareIntent();
  }

  public rx.Observable<List<ShareTargetItem>> loadShareApps() {
    return rx.Observable.create(new ShareAppsLoadAction(this))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  public void removeItems(List<User> users) {
    streamDao.deleteMediaRefs(users);
  }

  public rx.Observable<List<String>> loadTagNames(long streamId, List<Long> mediaRefIds,
      List<Long> userIds) {
    // Only subscribeOn is set, so results arrive on an io thread unless the caller adds observeOn.
    return rx.Observable.create(new TagNamesLoadAction(this, streamId, mediaRefIds,
        userIds))
        .subscribeOn(rx.schedulers.Schedulers.io());
  }

  /**
   * Package-visible for TimelineLoadAction; position holds the stream's media count and people its
   * media refs, which the keyword filters search.
   */
  StreamHolder toMomentItem(Stream moment) {
    StreamHolder item = new StreamHolder(moment, moment.coverMedias);
    item.position = streamDao.getStreamMediaCount(moment.id);
    item.people = streamDao.getMediaRefs(moment.id);
    return item;
  }

}
