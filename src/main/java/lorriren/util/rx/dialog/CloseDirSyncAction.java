/*
 * Shows a titled two-button confirmation dialog built from fixed string resources, acting as the
 * subscribe step of an RxJava Observable of Boolean. Each subscription creates and shows a fresh
 * dialog, and CloseDirSyncCallback turns the button press into the emitted value.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class CloseDirSyncAction implements OnSubscribe {

    final Context context;

    CloseDirSyncAction(Context context) {
        super();
        this.context = context;
    }

    /**
     * The OnSubscribe is raw, so RxJava hands over the subscribing Subscriber as an Object and it
     * is cast here.
     */
    @Override
    public void call(Object t) {
        showCloseDirSync((rx.Subscriber) t);
    }

    public void showCloseDirSync(rx.Subscriber<? super Boolean> subscriber) {
        // The subscriber gets true from CloseDirSyncCallback.b and false from its c, each time
        // followed by onCompleted.
        new MaterialDialog.Builder(this.context).title(R.string.close_dir_sync_title).content(
            R.string.close_dir_sync_content).positiveText(R.string.close_dir_confirm).negativeText(R.string.cancel).callback(
            new CloseDirSyncCallback(this, subscriber)).build().show();
    }
}
