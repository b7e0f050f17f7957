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
   * loadTimeline leaves out the stream whose id matches this one. When showHidden is set, all
   * streams are read instead of only the visible ones.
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

  public c.a_2<Pair<List<StreamHolder>, List<StreamHolder>>> loadTimeline() {
    return c.a_2.a(new TimelineLoadAction(this));
  }

  /**
   * Runs both fetches on c.g.n.b() and combines their results through TimelineZipFunc.
   */
  public c.a_2<Pair<List<SecretDigit>, List<User>>> loadTimelineWithUsers() {
    return c.a_2.a(
        ApiRequests.fetchContacts(sessionState).b(c.g.n.b()),
        ApiRequests.fetchAlbums(userDao).b(c.g.n.b()),
        new TimelineZipFunc(this));
  }

  public Intent createShareIntent() {
    return ShareHelper.createShareIntent();
  }

  public c.a_2<List<ShareTargetItem>> loadShareApps() {
    return c.a_2.a(new ShareAppsLoadAction(this))
        .b(c.g.n.b())
        .a(c.a.b.a_2.a());
  }

  public void removeItems(List<User> users) {
    streamDao.deleteMediaRefs(users);
  }

  /**
   * A streamId above zero asks for names within that stream. Otherwise names are suggested without
   * one.
   */
  public c.a_2<List<String>> loadTagNames(long streamId, List<Long> mediaRefIds,
      List<Long> userIds) {
    return c.a_2.a(new TagNamesLoadAction(this, streamId, mediaRefIds,
        userIds))
        .b(c.g.n.b());
  }

  /**
   * position is set to the stream's media count, not a list index. people comes from getMediaRefs
   * and is what the keyword filters match against.
   */
  StreamHolder toMomentItem(Stream moment) {
    StreamHolder item = new StreamHolder(moment, moment.coverMedias);
    item.position = streamDao.getStreamMediaCount(moment.id);
    item.people = streamDao.getMediaRefs(moment.id);
    return item;
  }

}
