package lorriren.activity;

import android.app.ProgressDialog;

class FieldChangeFunc implements c.c.g<Integer, c.a_2<Integer>> {
    final MySettingFieldChangeAction outer;
    final ProgressDialog dialog;

    FieldChangeFunc(MySettingFieldChangeAction outer, ProgressDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public c.a_2<Integer> a(Integer data) {
        dialog.show();
        // The choice is unboxed to an int, so it must not be null. The dialog is already visible
        // at this point.
        return outer.activity.presenter.updateGender(data.intValue());
    }
}
