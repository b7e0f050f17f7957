/*
 * Shows a two-button confirmation dialog whose title includes the given name, acting as the
 * subscribe step of an RxJava Observable. Each subscription builds and shows a new dialog.
 * AddFriendCallback passes button presses to the subscriber.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class AddFriendAction implements OnSubscribe {

    final Context context;
    final String name;

    AddFriendAction(Context context, String name) {
        super();
        this.context = context;
        this.name = name;
    }

    @Override
    public void call(Object t) {
        showAddFriend((rx.Subscriber) t);
    }

    public void showAddFriend(rx.Subscriber subscriber) {
        // The name fills the localized title pattern through String.format, so that pattern needs
        // a format specifier for it.
        new MaterialDialog.Builder(this.context).title(
            String.format(this.context.getString(R.string.stream_add_friend), new Object[] {
                this.name
            })).content(this.context.getString(R.string.stream_add_friend_info)).positiveText(
            R.string.stream_add_friend_positive).negativeText(R.string.stream_add_friend_nagetive).callback(
            new AddFriendCallback(this, subscriber)).build().show();
    }
}
