/*
 * Turns the integer app-state stream that MediaSyncManager subscribes to into journal entries,
 * analytics calls and sync jobs. Codes outside 1 to 4 match no case and are ignored.
 */
package lorriren.app;

import lorriren.App;
import lorriren.model.SessionState;
import lorriren.model.data.Journal;
import lorriren.util.AppNavigator;
import lorriren.util.analytics.Analytics;

class AppStateHandler implements rx.functions.Action1 {
  final MediaSyncManager owner;

  AppStateHandler(MediaSyncManager owner) {
    this.owner = owner;
  }

  @Override
  public void call(Object o) {
    onAppStateChanged((Integer) o);
  }

  public void onAppStateChanged(Integer integer) {
    switch (integer) {
      case 1: // app opened
        owner.syncPathInfo();
        owner.eventTracker.log(Journal.info("app/open"));
        Analytics.onAppActive();
        break;
      case 2: // app exited
        owner.eventTracker.log(Journal.info("app/exit"));
        Analytics.onAppStay();
        Analytics.flush();
        break;
      case 3: // app brought to foreground
        owner.eventTracker.log(Journal.info("app/fg"));
        owner.syncSettings();
        owner.loadProfile();
        // The same trigger goes to both the general path and the media-change path of the
        // StreamSpirit.
        owner.dirtyMarker.onTrigger(SyncTrigger.APP_BROUGHT_TO_FOREGROUND);
        owner.dirtyMarker.triggerMediaChange(SyncTrigger.APP_BROUGHT_TO_FOREGROUND);
        owner.syncUserState();
        // The import check starts on a 5-second timer and runs later on another thread, so this
        // call returns at once.
        owner.scheduleImportCheck();
        // User type 2 (app verification): the password is asked for at launch and each time the
        // app comes back to the front.
        if (owner.appSettings.hasPassword() && owner.appSettings.getUserType() == 2) {
          AppNavigator.openUnlockPassword(owner.context, 2);
        }
        break;
      case 4: // app sent to background
        owner.eventTracker.log(Journal.info("app/bg"));
        // Only the background case flushes the journal right away; the other cases just log.
        owner.eventTracker.flush();

        // findBean is used because the session bean may be absent, where getBean would throw. When
        // the session exists, the password-unlocked flag is reset to false.
        SessionState sessionState =
            (SessionState) App.getInstance().findBean("session_state");
        if (sessionState != null) {
          sessionState.setPasswordStateUnlock(false);
        }
        break;
    }
  }
}
