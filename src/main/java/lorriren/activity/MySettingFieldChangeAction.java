/*
 * Gender change flow. The sex picker's choice passes through FieldChangeFunc, which shows the
 * dialog and calls the presenter. The ProgressSubscriber then reports success or failure, and
 * FieldChangeDoneAction re-binds the profile.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import com.zhujing.everphotoly.R;

import lorriren.util.rx.dialog.ProgressSubscriber;
import lorriren.util.rx.dialog.RxDialogs;

class MySettingFieldChangeAction implements rx.functions.Action1<String>{

    final MySettingActivity activity;

    MySettingFieldChangeAction(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String data) {
        changeField(data);
    }

    public void changeField(String data) {
        // The dialog is created here but not shown yet, so that one instance reaches both
        // FieldChangeFunc, which shows it, and the ProgressSubscriber.
        final ProgressDialog dialog = new ProgressDialog(activity);
        RxDialogs.pickSex(activity)
                .flatMap(new FieldChangeFunc(this, dialog))
                .subscribe(new ProgressSubscriber<Integer>(activity, dialog)
                        .setSuccessMessage(R.string.modify_success)
                        .setErrorMessage(R.string.modify_fail)
                        .setCompleteAction(new FieldChangeDoneAction(this)));
    }
}
