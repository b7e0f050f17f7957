/*
 * Completion callback for the gender change: it re-binds the settings screen to the presenter's
 * refreshed profile.
 */
package lorriren.activity;

class FieldChangeDoneAction implements rx.functions.Action0 {
    final MySettingFieldChangeAction action;

    FieldChangeDoneAction(MySettingFieldChangeAction action) {
        this.action = action;
    }

    @Override
    public void call() {
        action.activity.screen.bindUser(action.activity.presenter.getProfile());
    }
}
