package lorriren.util.rx.dialog;

import android.content.Context;

import c.h_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import java.io.File;

final class AvatarOptionsAction implements h_2 {
    final Context context;

    AvatarOptionsAction(Context context) {
        this.context = context;
    }

    @Override
    public void call(Object o) {
        showAvatarOptions((c.p) o);
    }

    /**
     * Shows the upload_avatar_options list. The chosen index decides which picker runs, and the
     * File reaches the subscriber from that picker's handler.
     */
    public void showAvatarOptions(c.p<? super File> subscriber) {

        new MaterialDialog.Builder(context)
                .a(R.string.upload_avatar_title)
                .c(R.array.upload_avatar_options)
                .a(new AvatarOptionCallback(this, subscriber))
                .b().show();
    }

}
