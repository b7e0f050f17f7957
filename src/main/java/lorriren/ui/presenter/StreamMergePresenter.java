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

/**
 * Presenter that loads contacts and other albums, then sends the chosen ones to the stream through
 * inviteMembers.
 */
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

    /**
     * albums is passed first and friends second. StreamMergeOnSubscribe keeps that order when it
     * builds the request body.
     */
    public c.a_2<User> mergeStreams(final List<User> albums, final List<SecretDigit> friends) {
        return c.a_2.a(new StreamMergeOnSubscribe(this, albums, friends)).b(c.g.n.b());
    }

    /**
     * The contact and album requests are paired by PairZipFunc2 as (contacts, albums).
     * fetchAlbumsExcluding is given this streamId.
     */
    public c.a_2<Pair<List<SecretDigit>, List<User>>> loadMergeCandidates() {
        return c.a_2.a(
                ApiRequests.fetchContacts(this.sessionState).b(c.g.n.b()),
                ApiRequests.fetchAlbumsExcluding(this.userDao, this.streamDao, this.streamId).b(c.g.n.b()),
                new PairZipFunc2(this)
        );
    }
}
