/*
 * Prepares and applies adding albums and friends to a stream. loadMergeCandidates fetches the
 * session's contacts and the albums other than this stream in parallel on the io scheduler, and
 * zips them into one Pair with PairZipFunc2. mergeStreams then sends the chosen albums and friends
 * through StreamMergeOnSubscribe, also on io. StreamMergeOnSubscribe reads streamId and apiService
 * from this presenter directly.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.support.v4.util.Pair;

import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.model.MediaStore2;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;
import lorriren.model.ex.api.LorrirenApi;

import java.util.List;

public class StreamMergePresenter {
    private Activity activity;
    private MediaStore2 userDao;
    private StreamManager streamDao;
    private SessionState sessionState;
    long streamId;
    LorrirenApi apiService;

    public StreamMergePresenter(Activity activity, long streamId) {
        this.activity = activity;
        this.streamId = streamId;
        this.apiService = (LorrirenApi) App.getInstance().getBean("api");
        this.streamDao = (StreamManager) App.getInstance().getBean("stream_dao");
        this.userDao = (MediaStore2) App.getInstance().getBean("user_dao");
        this.sessionState = (SessionState) App.getInstance().getBean("session_state");
    }

    public rx.Observable<User> mergeStreams(final List<User> albums, final List<SecretDigit> friends) {
        // subscribeOn(io) moves the blocking API call off the caller's thread. Results arrive on
        // that io thread unless the caller adds observeOn.
        return rx.Observable.create(new StreamMergeOnSubscribe(this, albums, friends)).subscribeOn(rx.schedulers.Schedulers.io());
    }

    public rx.Observable<Pair<List<SecretDigit>, List<User>>> loadMergeCandidates() {
        // zip emits once both sources have emitted, and an error from either source ends the
        // result with that error.
        return rx.Observable.zip(
                ApiRequests.fetchContacts(this.sessionState).subscribeOn(rx.schedulers.Schedulers.io()),
                ApiRequests.fetchAlbumsExcluding(this.userDao, this.streamDao, this.streamId).subscribeOn(rx.schedulers.Schedulers.io()),
                new PairZipFunc2(this)
        );
    }
}
