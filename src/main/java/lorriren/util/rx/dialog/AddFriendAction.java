package lorriren.util.rx.dialog;

import android.content.Context;

import c.h_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class AddFriendAction implements h_2 {

    final Context context;
    final String name;

    AddFriendAction(Context context, String name) {
        super();
        this.context = context;
        this.name = name;
    }

    @Override
    public void call(Object t) {
        showAddFriend((c.p) t);
    }

    public void showAddFriend(c.p subscriber) {
        // The name is the only format argument for stream_add_friend. With a %s specifier, a null
        // name is printed as "null" by String.format.
        new MaterialDialog.Builder(this.context).a(
            String.format(this.context.getString(R.string.stream_add_friend), new Object[] {
                this.name
            })).b(this.context.getString(R.string.stream_add_friend_info)).d(
            R.string.stream_add_friend_positive).e(R.string.stream_add_friend_nagetive).a(
            new AddFriendCallback(this, subscriber)).b().show();
    }
}
