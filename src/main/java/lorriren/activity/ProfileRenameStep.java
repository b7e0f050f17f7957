/*
 * flatMap step of a rename: for each name entered, it shows the shared progress dialog and returns
 * the presenter's renameStream request for the stored profile id.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import lorriren.model.data.User;
import lorriren.ui.presenter.UserPresenter;

class ProfileRenameStep implements rx.functions.Func1<String, rx.Observable<String>> {

    final ProfileRenameAction owner;
    final ProgressDialog dialog;
    final User profile;

    ProfileRenameStep(ProfileRenameAction owner, ProgressDialog progressDialog, User profile) {
        this.owner = owner;
        dialog = progressDialog;
        this.profile = profile;
    }

    @Override
    public rx.Observable<String> call(String newTitle) {
        // The dialog is shown before the request is built, so it is up while the rename runs.
        dialog.show();

        return owner.activity.presenter.renameStream(profile.id, newTitle);
    }
}
