package lorriren.activity;

import c.h_2;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.MediaRepository;
import lorriren.model.SessionState;

class PeopleHintOnSubscribe implements h_2 {

    final PeopleClusterListFragment owner;

    PeopleHintOnSubscribe(PeopleClusterListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        emitHint((c.p) o);
    }

    /**
     * Picks one hint. Sync being disabled outranks progress; progress under 50 gives the
     * recognizing text, and 50 or more gives an empty string.
     */
    public void emitHint(c.p<? super String> subscriber) {
        MediaRepository libDao = (MediaRepository) App.getInstance().getBean("lib_dao");
        SessionState mSessionState = (SessionState) App.getInstance().getBean("session_state");
        if (!mSessionState.isSyncEnabled()) {
            subscriber.a(owner.getString(R.string.open_sync_for_people));
            subscriber.f_();
        } else if (libDao.getProgressPercent() < 50) {
            subscriber.a(owner.getString(R.string.recognizing));
            subscriber.f_();
        } else {
            // An empty string is still passed on rather than skipped.
            subscriber.a("");
            subscriber.f_();
        }
    }
}
