package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

import lorriren.model.data.Media;

import java.util.List;

class RemovePeopleConfirmCallback extends MaterialDialog.ButtonCallback {
    final RemovePeopleConfirmAction owner;
    final List<Media> media;
    final c.p subscriber;

    RemovePeopleConfirmCallback(RemovePeopleConfirmAction owner, c.p subscriber, List<Media> media) {
        this.owner = owner;
        this.subscriber = subscriber;
        this.media = media;
    }

    /**
     * b() emits the copied list and then f_(). c() emits nothing.
     */
    @Override
    public void b(MaterialDialog dialog) {
        subscriber.a(media);
        subscriber.f_();
    }

    @Override
    public void c(MaterialDialog dialog) {
    }
}
