package lorriren.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.app.StreamBoundActivity;
import lorriren.ui.PresenterActivity;
import lorriren.ui.presenter.InvitePresenter;
import lorriren.ui.presenter.InviteInfo;
import lorriren.ui.presenter.StreamMergePresenter;
import lorriren.ui.screen.StreamInviteScreen;
import lorriren.ui.select.ActionResult;
import lorriren.util.rx.dialog.RxDialogs;

import c.a_2;
import c.c.b_2;

/**
 * Lets the user pick streams to merge and handles sharing the stream's invite.
 */
public class StreamInviteActivity extends PresenterActivity<StreamMergePresenter, StreamInviteScreen>
    implements ClosableActivity, StreamBoundActivity {

  /**
   * A missing extra leaves this at 0, and it is passed on unchecked.
   */
  long streamId;
  String inviteTitle, inviteMessage, inviteUrl;
  InvitePresenter codePresenter;

  @Override
  public long getStreamId() {
    return streamId;
  }

  @Override
  public void onBackPressed() {
    // With anything selected, back asks for confirmation and InviteResultCallback handles the
    // answer. Only with nothing selected does the activity close at once.
    if (0 < screen.getSelectedCount()) {
      RxDialogs.promptActivityConfirm(this).c(new InviteResultCallback(this));
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_stream_invite);

    streamId = getIntent().getLongExtra("stream_id", 0L);
    presenter = new StreamMergePresenter(this, streamId);
    // Two presenters use the same stream id: one for merge candidates, one for the invite code and
    // stream.
    codePresenter = new InvitePresenter(this, streamId);

    screen = new StreamInviteScreen(this, streamId);
    // views
    subscribe(screen.getSelectionSubject(), newSelectionAction());
    subscribe(screen.getSubmitEvents(), newShowAction());
    subscribe(screen.getCountEvents(), newCountAction());
    subscribe(screen.getClearEvents(), newSendAction());
    subscribe(screen.getRemoveEvents(), newShareAction());
    subscribe(screen.getInviteEvents(), newDoneAction());
    // Merge candidates are loaded once, when the activity is created.
    subscribeInvites();
  }

  @NonNull
  private b_2<Integer> newCountAction() {
    return new InviteCountCallback(this);
  }

  @NonNull
  private b_2<Void> newSendAction() {
    return new ShowInviteCallback(this);
  }

  @NonNull
  private b_2<Void> newShareAction() {
    return new HideInviteCallback(this);
  }

  @NonNull
  private b_2<Void> newDoneAction() {
    return new InviteLinkCallback(this);
  }

  @NonNull
  final InviteInfo buildInviteInfo() {
    InviteInfo info = new InviteInfo();
    info.inviteCode = inviteTitle;
    info.shareUrl = inviteMessage;
    info.inviterName = inviteUrl;
    return info;
  }

  @NonNull
  final a_2<InviteInfo> observeInviteInfo() {
    // Built from the invite code request and the stream load, with InviteCodeMapper producing the
    // InviteInfo.
    return a_2.a(codePresenter.fetchInviteCode(), codePresenter.loadStream(), new InviteCodeMapper(this));
  }

  private b_2<ActionResult> newSelectionAction() {
    return new InviteSubmitCallback(this);
  }

  private b_2<Void> newShowAction() {
    return new SessionStateCallback(this);
  }

  final void subscribeInvites() {
    presenter.loadMergeCandidates()
      .a(c.a.b.a_2.a())
      .b(new InviteListSubscriber(StreamInviteActivity.this));
  }
}
