/*
 * Shows contacts for the stream whose id comes from the "stream_id" intent extra, which is 0 when
 * absent. onCreate builds an ApiTaskPresenter for that stream and subscribes
 * InviteContactSendAction to the screen's contact picks. It then fetches the contacts on the io
 * scheduler and delivers them on the main thread to InviteContactListSubscriber.
 */
package lorriren.activity;

import android.os.Bundle;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.app.ClosableActivity;
import lorriren.app.StreamBoundActivity;
import lorriren.model.SessionState;
import lorriren.model.data.SecretDigit;
import lorriren.ui.PresenterActivity;
import lorriren.ui.presenter.ApiTaskPresenter;
import lorriren.ui.screen.InviteContactScreen;

public class InviteContactActivity extends PresenterActivity<ApiTaskPresenter, InviteContactScreen>
    implements ClosableActivity, StreamBoundActivity {
	static int SELECT_MODE = 1;
	static int INVITE_MODE = 2;
	
    private long streamId;
    private SessionState sessionState;

    @Override
    public long getStreamId() {
        return streamId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_contact);

        streamId = getIntent().getLongExtra("stream_id", 0);
        // Looked up by name in the app container; the cast throws if that bean is not a
        // SessionState.
        sessionState = (SessionState) App.getInstance().getBean("session_state");

        presenter = new ApiTaskPresenter(this, streamId);
        screen = new InviteContactScreen(this);
        // The contact picks are wired before loading starts, so the listener is in place before
        // any contacts arrive.
        subscribe(screen.getContactObservable(), createLoadListener());
        loadSession();
    }

    private void loadSession() {
        ApiRequests.fetchContacts(sessionState)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new InviteContactListSubscriber(this));
    }

    private rx.functions.Action1<? super SecretDigit> createLoadListener() {
        return new InviteContactSendAction(this);
    }
}
