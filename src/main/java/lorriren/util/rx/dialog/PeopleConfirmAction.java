/*
 * Shows a yes/no confirmation dialog whose custom layout displays up to two avatars and two lines
 * of text from an NCreatePeopleConfirm, acting as the subscribe step of an RxJava Observable of
 * Boolean. Each of the four views is shown only when its source string is non-empty, and is hidden
 * otherwise. The views are filled between build() and show(). PeopleConfirmPositiveCallback turns
 * the button press into the result.
 */
package lorriren.util.rx.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import lorriren.model.ex.api.data.NCreatePeopleConfirm;
import lorriren.ui.loader.SimpleAvatarLoader;

final class PeopleConfirmAction implements OnSubscribe {

    final NCreatePeopleConfirm confirm;
    final Context context;

    PeopleConfirmAction(Context context, NCreatePeopleConfirm confirm) {
        super();
        this.context = context;
        this.confirm = confirm;
    }

    @Override
    public void call(Object t) {
        showPeopleConfirm((rx.Subscriber) t);
    }

    public void showPeopleConfirm(final rx.Subscriber<? super Boolean> subscriber) {
        MaterialDialog dialog =
            new MaterialDialog.Builder(this.context).customView(R.layout.dialog_create_people_confirm, true).positiveText(R.string.yes)
                .negativeText(R.string.no).callback(new PeopleConfirmPositiveCallback(this, subscriber)).build();
        // The four views are looked up on the dialog itself, inside this null check of the custom
        // view. With no custom view, all field setup is skipped and the dialog is still shown.
        View dialogView = dialog.getCustomView();
        if (dialogView != null) {
            ImageView leftAvatar = (ImageView) dialog.findViewById(R.id.left_avatar);
            ImageView rightAvatar = (ImageView) dialog.findViewById(R.id.right_avatar);
            TextView text1 = (TextView) dialog.findViewById(R.id.text1);
            TextView text2 = (TextView) dialog.findViewById(R.id.text2);
            SimpleAvatarLoader avatarLoader = new SimpleAvatarLoader(this.context);
            // setVisibility(0) is View.VISIBLE and 8 is View.GONE, so a missing value takes no
            // space instead of leaving a blank slot. For example, a null or empty coverLeft hides
            // leftAvatar while rightAvatar still follows its own check.
            if (!TextUtils.isEmpty(this.confirm.coverLeft)) {
                leftAvatar.setVisibility(0);
                avatarLoader.loadTextAvatarDefault(this.confirm.coverLeft, leftAvatar, 2);
            } else {
                leftAvatar.setVisibility(8);
            }
            if (!TextUtils.isEmpty(this.confirm.coverRight)) {
                rightAvatar.setVisibility(0);
                avatarLoader.loadTextAvatarDefault(this.confirm.coverRight, rightAvatar, 2);
            } else {
                rightAvatar.setVisibility(8);
            }
            if (!TextUtils.isEmpty(this.confirm.text1)) {
                text1.setVisibility(0);
                text1.setText(this.confirm.text1);
            } else {
                text1.setVisibility(8);
            }
            if (!TextUtils.isEmpty(this.confirm.text2)) {
                text2.setVisibility(0);
                text2.setText(this.confirm.text2);
            } else {
                text2.setVisibility(8);
            }
        }
        dialog.show();
    }
}
