/*
 * Subscribed to app state by FeedbackManager. On each foreground event it looks up the current
 * conversation and, if the agent has one, syncs it with a listener that posts reply notifications.
 */
package lorriren.app;

import android.util.Log;

class FeedbackSyncAction implements rx.functions.Action1 {
  final FeedbackManager owner;

  FeedbackSyncAction(FeedbackManager owner) {
    this.owner = owner;
  }

  @Override
  public void call(Object o) {
    onSyncEvent((Integer) o);
  }

  public void onSyncEvent(Integer integer) {
    // 3: app brought to foreground
    if (integer.intValue() == 3) {
      Log.i(FeedbackManager.TAG, "sync feedback info");
      com.umeng.fb.model.Conversation conversation = owner.feedbackAgent.getConversationById(owner.getConversationId());
      if (conversation != null) {
        conversation.sync(new FeedbackListener(this));
      }
    }
  }
}
