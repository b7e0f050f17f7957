/*
 * Registers itself as the feedback_spirit bean and connects the feedback SDK's agent to app
 * events. Once the bean is added, onSuccess syncs the agent and subscribes to the app-state,
 * activity and access-token streams. The actions it subscribes call back into it to sync the
 * conversation, cancel reply notifications and upload the user's phone number. onFailure drops all
 * of those subscriptions. Conversation ids come from getConversationId, which keys them by uid
 * when the user is signed in.
 */
package lorriren.app;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import lorriren.App;
import lorriren.R;
import lorriren.activity.FeedbackActivity;
import lorriren.model.UserSettings;
import lorriren.model.data.AccountQuota;
import lorriren.model.data.User;
import lorriren.util.AppNavigator;

import java.util.List;
import java.util.Map;

public final class FeedbackManager extends BaseBean {
  static final String TAG = FeedbackManager.class.getSimpleName();

  private final Context context;
  private final UserSettings appState;
  private final ActivityTracker uiSpirit;
  private final PushNotifier notifySpirit;
  final com.umeng.fb.FeedbackAgent feedbackAgent;
  private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

  /**
   * Lookup-or-create: the first call builds the manager from three beans, and getBean throws if
   * any is missing. It then registers the manager under the same name, so later calls find it.
   */
  public static FeedbackManager getInstance() {
    App context = App.getInstance();
    FeedbackManager feedbackManager = (FeedbackManager) context.findBean("feedback_spirit");
    if (feedbackManager == null) {
      UserSettings userSettings = (UserSettings) context.getBean("app_state");
      ActivityTracker activityTracker = (ActivityTracker) App.getInstance().getBean("ui_spirit");
      PushNotifier pushNotifier = (PushNotifier) App.getInstance().getBean("notify_spirit");
      feedbackManager =
          new FeedbackManager(context, userSettings, activityTracker, pushNotifier);
      context.registerBean("feedback_spirit", feedbackManager);
    }
    return feedbackManager;
  }

  public FeedbackManager(Context context, UserSettings appState,
                         ActivityTracker activityTracker,
                         PushNotifier notifySpirit) {
    this.context = context;
    this.appState = appState;
    this.uiSpirit = activityTracker;
    this.notifySpirit = notifySpirit;
    this.feedbackAgent = new com.umeng.fb.FeedbackAgent(context);
  }

  @Override
  public void onSuccess() {
    com.umeng.fb.util.Res.setPackageName(R.class.getPackage().getName());
    this.feedbackAgent.sync();

    this.feedbackAgent.setWelcomeInfo(context.getString(com.zhujing.everphotoly.R.string.feedback_welcome));

    // All three subscriptions are kept in one CompositeSubscription, so onFailure can cancel them
    // together.
    subscriptions.add(uiSpirit.getStateObservable()
        .subscribe(new FeedbackSyncAction(this)));
    subscriptions.add(uiSpirit.getActivityObservable()
        .subscribe(new FeedbackVisibleAction(this)));
    subscriptions.add(appState.getAccessTokenSubject()
        .subscribe(new UserIdChangeAction(this)));
  }

  @Override
  public void onFailure() {
    subscriptions.unsubscribe();
    subscriptions.clear();
  }

  public void showFeedback(Activity activity) {
    AppNavigator.openFeedback(activity, getConversationId());
  }

  void showReplyNotification(List<com.umeng.fb.model.Reply> messages) {
    Intent intent = new Intent(context, FeedbackActivity.class);
    intent.putExtra("conversation_id", getConversationId());
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
    // conversation_id extra on each call.
    PendingIntent pendingIntent = android.app.PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    NotificationCompat.Builder notificationBuilder =
        new NotificationCompat.Builder(context)
            .setSmallIcon(com.zhujing.everphotoly.R.drawable.ic_launcher)
            .setContentTitle(context.getString(com.zhujing.everphotoly.R.string.push_new_feedback_reply))
            .setContentText(messages.get(0).content);
    notificationBuilder.setContentIntent(pendingIntent);
    notifySpirit.showNotification(notificationBuilder.build());
  }

  final void cancelNotification() {
    notifySpirit.cancelNotification();
  }

  final void syncUserInfo() {
    User user = appState.getProfile();
    // Nothing is uploaded unless there is a profile with a mobile number.
    if (user == null || TextUtils.isEmpty(user.mobile)) {
      return;
    }

    com.umeng.fb.model.UserInfo userInfo = new com.umeng.fb.model.UserInfo();
    Map<String, String> contact = userInfo.getContact();
    // A new UserInfo may come without a contact map, so one is created here.
    if (contact == null) {
      contact = new ArrayMap<>();
    }
    AccountQuota profile = appState.getProfile();
    if (profile != null) {
      contact.put("phone", profile.mobile);
    }
    userInfo.setContact(contact);
    feedbackAgent.setUserInfo(userInfo);

    // The upload runs on a fresh thread rather than on the thread that delivered the token change.
    new Thread(new FeedbackSendRunnable(this)).start();
  }

  /**
   * Synchronized, so the lookup and creation for one manager do not interleave. When signed in,
   * the id is the uid as text, and a conversation is created if the agent has none for it. When
   * signed out, the agent's default conversation id is used.
   */
  final synchronized String getConversationId() {
    String recordId;
    if (appState.hasAccessToken()) {
      recordId = String.valueOf(appState.getUid());
      com.umeng.fb.model.Conversation conversation = this.feedbackAgent.getConversationById(recordId);
      if (conversation == null) {
        com.umeng.fb.model.Conversation.newInstance(context, recordId);
      }
    } else {
      recordId = this.feedbackAgent.getDefaultConversation().getId();
    }
    return recordId;
  }
}
