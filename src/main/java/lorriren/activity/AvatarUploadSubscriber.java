/*
 * Takes the image file chosen in the avatar picker and starts uploading it behind a progress
 * dialog. The ProgressSubscriber shows the success or failure message, and its completion step,
 * AvatarUploadDoneAction, refreshes the profile on screen.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import com.zhujing.everphotoly.R;

import lorriren.util.rx.dialog.LoggingSubscriber;
import lorriren.util.rx.dialog.ProgressSubscriber;

import java.io.File;

class AvatarUploadSubscriber extends LoggingSubscriber<File> {
    final MySettingAvatarClickAction outer;

    AvatarUploadSubscriber(MySettingAvatarClickAction outer) {
        this.outer = outer;
    }

    @Override
    public void onNext(File file) {
        ProgressDialog dialog = new ProgressDialog(outer.activity);
        // The dialog is shown before the upload is subscribed, and the same instance goes to the
        // ProgressSubscriber.
        dialog.show();
        outer.activity.presenter.uploadAvatar(file)
                .subscribe(new ProgressSubscriber<File>(outer.activity, dialog)
                        .setSuccessMessage(R.string.modify_success)
                        .setErrorMessage(R.string.modify_fail)
                        .setCompleteAction(new AvatarUploadDoneAction(this)));
    }
}
