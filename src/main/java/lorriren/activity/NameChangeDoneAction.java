/*
 * Completion callback for the name change: it re-binds the settings screen to the presenter's
 * refreshed profile.
 */
package lorriren.activity;

class NameChangeDoneAction implements rx.functions.Action0 {
    final MySettingNameChangeAction action;

    NameChangeDoneAction(MySettingNameChangeAction action) {
        this.action = action;
    }

    @Override
    public void call() {
        action.activity.screen.bindUser(action.activity.presenter.getProfile());
    }
}
