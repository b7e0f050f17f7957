package lorriren.activity;

import android.app.ProgressDialog;

class NameChangeFunc implements c.c.g<String, c.a_2<String>> {
    final MySettingNameChangeAction outer;
    final ProgressDialog dialog;

    NameChangeFunc(MySettingNameChangeAction outer, ProgressDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public c.a_2<String> a(String data) {
        // Shows the shared progress dialog just before the name update request is returned.
        dialog.show();
        return outer.activity.presenter.updateName(data);
    }
}
