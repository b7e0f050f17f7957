package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

import lorriren.model.data.Media;

import java.util.List;

class DeleteConfirmCallback extends MaterialDialog.ButtonCallback {
    final DeleteConfirmAction owner;
    final List<Media> photos;
    final c.p subscriber;

    DeleteConfirmCallback(DeleteConfirmAction owner, c.p subscriber, List<Media> photos) {
        this.owner = owner;
        this.subscriber = subscriber;
        this.photos = photos;
    }

    /**
     * b() emits the copied list and then f_(). c() sends nothing on the other button.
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
