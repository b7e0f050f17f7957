package lorriren.util.rx.dialog;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import lorriren.util.ExternalPicker;

class AvatarOptionCallback implements MaterialDialog.ListCallback {
    final c.p subscriber;
    final AvatarOptionsAction owner;

    AvatarOptionCallback(AvatarOptionsAction owner,
                         c.p subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void a(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // Index 0 starts pickFromGallery and index 1 starts pickFromCamera. Any other index starts
        // nothing, so the subscriber gets nothing from here.
        if (which == 0) {
            ExternalPicker.pickFromGallery(owner.context).c(new CameraAvatarFileHandler(this));
        } else if (which == 1) {
            ExternalPicker.pickFromCamera(owner.context).c(new GalleryAvatarFileHandler(this));
        }

    }
}
