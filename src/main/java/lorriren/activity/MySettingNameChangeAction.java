/*
 * Name change flow. The rename dialog is seeded with the incoming value, and NameChangeFunc shows
 * the progress dialog and sends the new name to the presenter. On completion, NameChangeDoneAction
 * re-binds the profile.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import com.zhujing.everphotoly.R;

import lorriren.util.rx.dialog.ProgressSubscriber;
import lorriren.util.rx.dialog.RxDialogs;

class MySettingNameChangeAction implements rx.functions.Action1<String> {
    final MySettingActivity activity;

    MySettingNameChangeAction(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String data) {
        changeName(data);
    }

    public void changeName(String data) {
        // One dialog instance is shared by NameChangeFunc, which shows it, and the
        // ProgressSubscriber that receives the result messages.
        final ProgressDialog dialog = new ProgressDialog(activity);
        RxDialogs.modifyName2(activity, data)
                .flatMap(new NameChangeFunc(this, dialog))
                .subscribe(new ProgressSubscriber<String>(activity, dialog)
                        .setSuccessMessage(R.string.modify_success)
                        .setErrorMessage(R.string.modify_fail)
                        .setCompleteAction(new NameChangeDoneAction(this)));
    }
}
