/*
 * flatMap step that turns the name entered in the dialog into the presenter's update request. It
 * shows the progress dialog first so the dialog covers the request.
 */
package lorriren.activity;

import android.app.ProgressDialog;

class NameChangeFunc implements rx.functions.Func1<String, rx.Observable<String>> {
    final MySettingNameChangeAction outer;
    final ProgressDialog dialog;

    NameChangeFunc(MySettingNameChangeAction outer, ProgressDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public rx.Observable<String> call(String data) {
        dialog.show();
        return outer.activity.presenter.updateName(data);
    }
}
