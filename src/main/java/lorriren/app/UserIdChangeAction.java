/*
 * Subscribed to the access-token stream. Each non-null value makes FeedbackManager upload the
 * user's contact info; null is ignored.
 */
package lorriren.app;

class UserIdChangeAction implements rx.functions.Action1 {
  final FeedbackManager owner;

  UserIdChangeAction(FeedbackManager owner) {
    this.owner = owner;
  }

  @Override
  public void call(Object o) {
    onUserIdChanged((String) o);
  }

  public void onUserIdChanged(String s1) {
    if (s1 != null) {
      owner.syncUserInfo();
    }
  }
}
