/*
 * Backs the member view of one stream. loadStreamInfo caches the stream through StreamInfoCallback
 * and loadUsers caches an owner-first user list through UsersCallback; DeleteStreamTask later
 * removes entries from that cached list. Because sortUsers reads streamInfo.owner, the stream info
 * has to arrive before a non-empty user list does. deleteStream subscribes on the io scheduler and
 * sets no observe scheduler, so its result arrives off the main thread.
 */
package lorriren.ui.presenter;

import android.app.Activity;

import lorriren.App;
import lorriren.action.MediaActions2;
import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.model.data.AccountStorage;
import lorriren.model.data.Stream;
import lorriren.model.data.User;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.util.AppNavigator;

import java.util.ArrayList;
import java.util.List;

public class StreamPresenter3 {

    StreamManager streamDao;
    private final long currentUserId;
    LorrirenApi apiService;
    List<User> users;
    Stream streamInfo;
    final long streamId;
    private Activity activity;
    private UserSettings appState;

    public StreamPresenter3(Activity activity, long streamId) {
        this.activity = activity;
        this.streamId = streamId;

        this.streamDao = (StreamManager) App.getInstance().getBean("stream_dao");
        this.appState = (UserSettings) App.getInstance().getBean("app_state");
        this.apiService = (LorrirenApi) App.getInstance().getBean("api");

        currentUserId = appState.getUid();
    }

    public boolean isOwner() {
        // False until a stream has been loaded; the uid is read from settings on each call.
        return streamInfo != null && streamInfo.owner == appState.getUid();
    }

    public long getCurrentUserId() {
        return appState.getUid();
    }

    public rx.Observable<Long> deleteStream(long userId) {
        // userId is the member removed from this stream, not a stream id.
        return rx.Observable.create(new DeleteStreamTask(this, userId)).subscribeOn(rx.schedulers.Schedulers.io());
    }

    public void openSettings() {
        AppNavigator.openStreamInvite(activity, streamId);
    }

    public void openUser(User user) {
        AppNavigator.openProfile(activity, user.id);
    }

    public rx.Observable<Stream> loadStreamInfo() {
        return MediaActions2.loadStream(streamDao, null, null, this.streamId)
                .doOnNext(new StreamInfoCallback(this));
    }

    public rx.Observable<List<User>> loadUsers() {
        return MediaActions2.loadAlbums(streamDao, this.streamId)
                .doOnNext(new UsersCallback(this));
    }

    public rx.Observable<List<AccountStorage>> loadComments() {
        return MediaActions2.loadTagList(apiService, this.streamId);
    }

    public rx.Observable<Long> getRecentCount() {
        return streamDao.observeCurrentStreamId();
    }

    /**
     * Moves the owner to the front and keeps the rest in order, so [a, owner, b] becomes [owner,
     * a, b]; a null input gives an empty list.
     */
    List<User> sortUsers(List<User> users) {
        List<User> sortedUsers = new ArrayList<>();
        if (users != null) {
            for (User user : users) {
                if (user.id == streamInfo.owner) {
                    sortedUsers.add(0, user);
                } else {
                    sortedUsers.add(user);
                }
            }
        }

        return sortedUsers;
    }
}
