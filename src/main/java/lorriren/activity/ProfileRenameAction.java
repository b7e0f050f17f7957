/*
 * Renames a user profile's stream: it asks for a new name in a dialog prefilled with the current
 * display name, sends the rename request, and reloads the profile on completion.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import com.zhujing.everphotoly.R;

import lorriren.model.data.User;
import lorriren.util.rx.dialog.ProgressSubscriber;
import lorriren.util.rx.dialog.RxDialogs;

class ProfileRenameAction implements rx.functions.Action1 {

    final ProfileActivity activity;

    ProfileRenameAction(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        renameStream((User) o);
    }

    public void renameStream(User profile) {

        // The progress dialog is created here but is shown only inside ProfileRenameStep, after a
        // name has been entered.
        final ProgressDialog progressDialog = new ProgressDialog(activity);

        RxDialogs.modifyName(activity, profile.getDisplayName())
                .flatMap(new ProfileRenameStep(this, progressDialog, profile))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(activity, progressDialog).setSuccessMessage(R.string.modify_success).setErrorMessage(R.string.modify_fail).setCompleteAction(new ProfileRenameDone(this)));

    }
}
