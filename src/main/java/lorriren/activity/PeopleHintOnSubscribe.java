/*
 * Emits exactly one hint string for the people list and then completes, choosing the text from the
 * session's sync setting and the library's progress percent.
 */
package lorriren.activity;

import rx.Observable.OnSubscribe;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.MediaRepository;
import lorriren.model.SessionState;

class PeopleHintOnSubscribe implements OnSubscribe {

    final PeopleClusterListFragment owner;

    PeopleHintOnSubscribe(PeopleClusterListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        emitHint((rx.Subscriber) o);
    }

    public void emitHint(rx.Subscriber<? super String> subscriber) {
        MediaRepository libDao = (MediaRepository) App.getInstance().getBean("lib_dao");
        SessionState mSessionState = (SessionState) App.getInstance().getBean("session_state");
        // Sync being off takes priority over progress; with sync on, a progress below 50 gives the
        // recognizing text, so 49 shows it and 50 does not.
        if (!mSessionState.isSyncEnabled()) {
            subscriber.onNext(owner.getString(R.string.open_sync_for_people));
            subscriber.onCompleted();
        } else if (libDao.getProgressPercent() < 50) {
            subscriber.onNext(owner.getString(R.string.recognizing));
            subscriber.onCompleted();
        } else {
            // An empty string is still emitted, so every branch sends one value before
            // onCompleted.
            subscriber.onNext("");
            subscriber.onCompleted();
        }
    }
}
