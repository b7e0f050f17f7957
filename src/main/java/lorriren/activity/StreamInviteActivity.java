/*
 * Drives a stream's invite flow with two presenters: a StreamMergePresenter for merge candidates
 * and an InvitePresenter for the invite code and stream data. onCreate builds both presenters and
 * the screen from the "stream_id" extra and subscribes one callback to each screen event. It then
 * loads merge candidates into InviteListSubscriber on the main thread. A back press while items
 * are selected shows an invite dialog instead of leaving, and onInviteFinished leaves without that
 * check.
 */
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

import rx.Observable;
import rx.functions.Action1;

public class StreamInviteActivity extends PresenterActivity<StreamMergePresenter, StreamInviteScreen>
    implements ClosableActivity, StreamBoundActivity {

  long streamId;
  /**
   * These strings stay null until assigned from outside this class; buildInviteInfo copies them
   * into an InviteInfo.
   */
  String inviteTitle, inviteMessage, inviteUrl;
  InvitePresenter codePresenter;

  @Override
  public long getStreamId() {
    return streamId;
  }

  @Override
  public void onBackPressed() {
    // When any item is selected, the dialog's result goes to InviteResultCallback instead of
    // closing the activity.
    if (0 < screen.getSelectedCount()) {
      RxDialogs.invite(this).subscribe(new InviteResultCallback(this));
    } else {
      super.onBackPressed();
    }
  }

  final void onInviteFinished() {
    // Calls the superclass directly, skipping the selection check in onBackPressed, so the
    // activity closes even while items remain selected.
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_stream_invite);

    streamId = getIntent().getLongExtra("stream_id", 0L);
    presenter = new StreamMergePresenter(this, streamId);
    codePresenter = new InvitePresenter(this, streamId);

    screen = new StreamInviteScreen(this, streamId);
    // views
    subscribe(screen.getSelectionSubject(), newSelectionAction());
    subscribe(screen.getSubmitEvents(), newShowAction());
    subscribe(screen.getCountEvents(), newCountAction());
    subscribe(screen.getClearEvents(), newSendAction());
    subscribe(screen.getRemoveEvents(), newShareAction());
    subscribe(screen.getInviteEvents(), newDoneAction());
    subscribeInvites();
  }

  @NonNull
  private Action1<Integer> newCountAction() {
    return new InviteCountCallback(this);
  }

  @NonNull
  private Action1<Void> newSendAction() {
    return new ShowInviteCallback(this);
  }

  @NonNull
  private Action1<Void> newShareAction() {
    return new HideInviteCallback(this);
  }

  @NonNull
  private Action1<Void> newDoneAction() {
    return new InviteLinkCallback(this);
  }

  @NonNull
  final InviteInfo buildInviteInfo() {
    InviteInfo info = new InviteInfo();
    // The mapping is inviteTitle to inviteCode, inviteMessage to shareUrl and inviteUrl to
    // inviterName.
    info.inviteCode = inviteTitle;
    info.shareUrl = inviteMessage;
    info.inviterName = inviteUrl;
    return info;
  }

  @NonNull
  final Observable<InviteInfo> observeInviteInfo() {
    // zip pairs the first item of each source through InviteCodeMapper. It emits nothing until
    // both have emitted, and it fails if either source fails.
    return Observable.zip(codePresenter.fetchInviteCode(), codePresenter.loadStream(), new InviteCodeMapper(this));
  }

  private Action1<ActionResult> newSelectionAction() {
    return new InviteSubmitCallback(this);
  }

  private Action1<Void> newShowAction() {
    return new SessionStateCallback(this);
  }

  final void subscribeInvites() {
    presenter.loadMergeCandidates()
      .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(new InviteListSubscriber(StreamInviteActivity.this));
  }
}
