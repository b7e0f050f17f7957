/*
 * Cancels the feedback reply notification when an activity event names FeedbackActivity and
 * isMulti holds; any other event does nothing.
 */
package lorriren.app;

import lorriren.activity.FeedbackActivity;
import lorriren.ui.select.ActivityPickRequest;

class FeedbackVisibleAction implements rx.functions.Action1 {
  final FeedbackManager owner;

  FeedbackVisibleAction(FeedbackManager owner) {
    this.owner = owner;
  }

  @Override
  public void call(Object o) {
    onFeedbackActivityVisible((ActivityPickRequest) o);
  }

  public void onFeedbackActivityVisible(ActivityPickRequest pick) {
    if (pick.activity instanceof FeedbackActivity && pick.isMulti()) {
      owner.cancelNotification();
    }
  }
}
