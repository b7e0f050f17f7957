package lorriren.activity;

class FieldChangeDoneAction implements c.c.a_2 {
    final MySettingFieldChangeAction action;

    FieldChangeDoneAction(MySettingFieldChangeAction action) {
        this.action = action;
    }

    @Override
    public void a() {
        // Rebinds the screen from the presenter's profile so the new gender appears.
        action.activity.screen.bindUser(action.activity.presenter.getProfile());
    }
}
