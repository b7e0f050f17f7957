package lorriren.util.rx.dialog;

import android.content.Context;

import c.h_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class OpenDirSyncAction implements h_2 {

    final Context context;

    OpenDirSyncAction(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void call(Object t) {
        showOpenDirSync((c.p) t);
    }

    public void showOpenDirSync(c.p<? super Boolean> subscriber) {
        // The subscriber gets true from OpenDirSyncCallback.b and false from its c, each followed
        // by f_.
        new MaterialDialog.Builder(this.context).a(R.string.open_dir_sync_title).b(
            R.string.open_dir_sync_content).d(R.string.open_dir_confirm).e(R.string.cancel).a(
            new OpenDirSyncCallback(this, subscriber)).b().show();
    }
}
