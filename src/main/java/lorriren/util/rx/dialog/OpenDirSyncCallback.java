package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Both methods dismiss the dialog first, then pass their Boolean (true from b, false from c) and
 * call f_.
 */
class OpenDirSyncCallback extends MaterialDialog.ButtonCallback {
    final OpenDirSyncAction owner;
    final c.p subscriber;

    OpenDirSyncCallback(OpenDirSyncAction openDirSyncAction, c.p subscriber) {
        super();
        this.owner = openDirSyncAction;
        this.subscriber = subscriber;
    }

    @Override
    public void b(MaterialDialog dialog) {
        dialog.dismiss();
        this.subscriber.a(Boolean.valueOf(true));
        this.subscriber.f_();
    }

    @Override
    public void c(MaterialDialog dialog) {
        dialog.dismiss();
        this.subscriber.a(Boolean.valueOf(false));
        this.subscriber.f_();
    }
}
