package lorriren.app;

import android.util.Log;

class FeedbackSyncAction implements c.c.b_2 {
  final FeedbackManager owner;

  FeedbackSyncAction(FeedbackManager owner) {
    this.owner = owner;
  }

  @Override
  public void call(Object o) {
    onSyncEvent((Integer) o);
  }

  /**
   * Only state 3 (foreground) checks for replies. A listener is attached only when a conversation
   * exists for the current id.
   */
  public void onSyncEvent(Integer integer) {
    // 3: app brought to foreground
    if (integer.intValue() == 3) {
      Log.i(FeedbackManager.TAG, "sync feedback info");
      com.umeng.fb.f.a_2 conversation = owner.feedbackAgent.a(owner.getConversationId());
      if (conversation != null) {
        conversation.a(new FeedbackListener(this));
      }
    }
  }
}
