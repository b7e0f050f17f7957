/*
 * Lets the user pick contacts to invite to a stream. onCreate reads the stream id, takes the
 * shared "session_state" bean and flags it to load contacts. It then wires contact selections to
 * InviteContactClickAction and fetches contacts on the io scheduler, delivering them on the main
 * thread to InviteContactsSubscriber.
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
import lorriren.ui.presenter.SharePresenter2;
import lorriren.ui.screen.StreamInviteContactScreen;
import lorriren.ui.select.TargetSelection;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StreamInviteContactActivity extends PresenterActivity<SharePresenter2, StreamInviteContactScreen>
    implements ClosableActivity , StreamBoundActivity {

  @Override
  public long getStreamId() {
    return streamId;
  }

  private long streamId;
  /**
   * Created for this stream id in onCreate and package-visible.
   */
  TargetSelection contactSelector;
  private SessionState session;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_stream_invite_contact);
    streamId = getIntent().getLongExtra("stream_id", 0L);
    session = (SessionState) App.getInstance().getBean("session_state");
    contactSelector = new TargetSelection(streamId);

    presenter = new SharePresenter2(this, streamId);
    screen = new StreamInviteContactScreen(this);
    // The load-contact flag is set on the same session object that loadInvitable later passes to
    // ApiRequests.fetchContacts.
    session.setLoadContact(true);
    subscribe(screen.getSelectedContacts(), newContactsAction());
    loadInvitable();
  }

  private void loadInvitable() {
    ApiRequests.fetchContacts(session)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new InviteContactsSubscriber(this));
  }

  private Action1<? super SecretDigit> newContactsAction() {
    return new InviteContactClickAction(this);
  }
}
