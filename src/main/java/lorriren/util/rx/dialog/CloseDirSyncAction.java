package lorriren.util.rx.dialog;

import android.content.Context;

import c.h_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class CloseDirSyncAction implements h_2 {

    final Context context;

    CloseDirSyncAction(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void call(Object t) {
        showCloseDirSync((c.p) t);
    }

    public void showCloseDirSync(c.p<? super Boolean> subscriber) {
        // The subscriber gets true from CloseDirSyncCallback.b and false from its c, each time
        // followed by f_.
        new MaterialDialog.Builder(this.context).a(R.string.close_dir_sync_title).b(
            R.string.close_dir_sync_content).d(R.string.close_dir_confirm).e(R.string.cancel).a(
            new CloseDirSyncCallback(this, subscriber)).b().show();
    }
}
