package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

import lorriren.model.data.Media;

import java.util.List;

class DecryptConfirmCallback extends MaterialDialog.ButtonCallback {
    final DecryptConfirmAction owner;
    final List<Media> photos;
    final c.p subscriber;

    DecryptConfirmCallback(DecryptConfirmAction owner, c.p subscriber, List<Media> photos) {
        this.owner = owner;
        this.subscriber = subscriber;
        this.photos = photos;
    }

    /**
     * b() hands over the copied list and then f_(). c() emits nothing and does not complete the
     * subscriber.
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
