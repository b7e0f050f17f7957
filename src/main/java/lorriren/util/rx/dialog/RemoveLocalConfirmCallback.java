package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

import lorriren.model.data.Media;

import java.util.List;

class RemoveLocalConfirmCallback extends MaterialDialog.ButtonCallback {
    final RemoveLocalConfirmAction owner;
    final List<Media> photos;
    final c.p subscriber;

    RemoveLocalConfirmCallback(RemoveLocalConfirmAction owner, c.p subscriber, List<Media> photos) {
        this.owner = owner;
        this.subscriber = subscriber;
        this.photos = photos;
    }

    /**
     * b() passes the copied list and then f_(). c() leaves the subscriber without a value.
     */
    @Override
    public void b(MaterialDialog dialog) {
        subscriber.a(photos);
        subscriber.f_();
    }

    @Override
    public void c(MaterialDialog dialog) {
    }
}
