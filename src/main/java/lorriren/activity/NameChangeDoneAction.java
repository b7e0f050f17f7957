package lorriren.activity;

class NameChangeDoneAction implements c.c.a_2 {
    final MySettingNameChangeAction action;

    NameChangeDoneAction(MySettingNameChangeAction action) {
        this.action = action;
    }

    @Override
    public void a() {
        // Rebinds the screen from the presenter's profile so the new name appears.
        action.activity.screen.bindUser(action.activity.presenter.getProfile());
    }
}
