/*
 * Fills a media info dialog from each loaded information map and, when the map has a valid
 * location, also places it on the dialog's map; completion and error both hide the progress view.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.view.View;

import java.util.Map;

import lorriren.util.rx.dialog.LoggingSubscriber;

class AddressLoadSubscriber extends LoggingSubscriber<Map<String, String>> {
    final MediaInfoDialog dialog;
    final Context context;

    AddressLoadSubscriber(MediaInfoDialog dialog1, Context context1) {
        this.dialog = dialog1;
        this.context = context1;
    }

    @Override
    public void onCompleted() {
        this.dialog.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable error) {
        this.dialog.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onNext(Map<String, String> info) {
        if (!this.dialog.hasValidLocation(info)) {
            this.dialog.fillMediaInfo(this.context, info);
        } else {
            // Removing the address first keeps it out of the listed fields; it is passed to the
            // map separately, and the emitted map itself is changed.
            String address = info.remove("address");
            this.dialog.fillMediaInfo(this.context, info);
            this.dialog.showLocationOnMap(info, address);
        }

    }
}
