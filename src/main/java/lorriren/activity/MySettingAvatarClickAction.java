/*
 * Avatar tap handler on the settings screen: it opens the avatar picker and hands the chosen file
 * to AvatarUploadSubscriber, which does the upload.
 */
package lorriren.activity;

import android.view.View;

import lorriren.util.rx.dialog.RxDialogs;

class MySettingAvatarClickAction implements rx.functions.Action1<View>{
    final MySettingActivity activity;

    MySettingAvatarClickAction(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(View v) {
        onAvatarClicked(v);
    }

    public void onAvatarClicked(View v) {
        RxDialogs.pickAvatar(activity)
                .subscribe(new AvatarUploadSubscriber(this));
    }
}
