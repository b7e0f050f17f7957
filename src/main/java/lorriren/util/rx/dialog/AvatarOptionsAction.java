/*
 * Shows a list of avatar sources each time it is subscribed. AvatarOptionCallback then reads this
 * action's context to launch a picker and emit the chosen File.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import java.io.File;

final class AvatarOptionsAction implements OnSubscribe {
    final Context context;

    AvatarOptionsAction(Context context) {
        this.context = context;
    }

    @Override
    public void call(Object o) {
        showAvatarOptions((rx.Subscriber) o);
    }

    public void showAvatarOptions(rx.Subscriber<? super File> subscriber) {

        // The order of items in upload_avatar_options must match the indices 0 and 1 that
        // AvatarOptionCallback checks.
        new MaterialDialog.Builder(context)
                .title(R.string.upload_avatar_title)
                .items(R.array.upload_avatar_options)
                .itemsCallback(new AvatarOptionCallback(this, subscriber))
                .build().show();
    }

}
