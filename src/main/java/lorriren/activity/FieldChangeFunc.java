/*
 * flatMap step that turns the gender picked in the dialog into the presenter's update request. It
 * shows the shared progress dialog just before the request starts.
 */
package lorriren.activity;

import android.app.ProgressDialog;

class FieldChangeFunc implements rx.functions.Func1<Integer, rx.Observable<Integer>> {
    final MySettingFieldChangeAction outer;
    final ProgressDialog dialog;

    FieldChangeFunc(MySettingFieldChangeAction outer, ProgressDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public rx.Observable<Integer> call(Integer data) {
        dialog.show();
        return outer.activity.presenter.updateGender(data.intValue());
    }
}
