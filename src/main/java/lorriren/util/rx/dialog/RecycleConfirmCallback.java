package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

import lorriren.model.data.Media;

import java.util.List;

class RecycleConfirmCallback extends MaterialDialog.ButtonCallback {
    final RecycleConfirmAction owner;
    final List<Media> photos;
    final c.p subscriber;

    RecycleConfirmCallback(RecycleConfirmAction owner, c.p subscriber, List<Media> photos) {
        this.owner = owner;
        this.subscriber = subscriber;
        this.photos = photos;
    }

    /**
     * b() emits the list copied before the dialog was shown and then calls f_(). c() sends
     * nothing.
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
