/*
 * Handles a tap in the avatar options list by starting an external picker and passing its file to
 * the subscriber that AvatarOptionsAction handed in.
 */
package lorriren.util.rx.dialog;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import lorriren.util.ExternalPicker;

class AvatarOptionCallback implements MaterialDialog.ListCallback {
    final rx.Subscriber subscriber;
    final AvatarOptionsAction owner;

    AvatarOptionCallback(AvatarOptionsAction owner,
                         rx.Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // Item 0 starts the gallery picker and item 1 starts the camera picker. Any other index
        // starts nothing, so the subscriber never gets a value or onCompleted().
        if (which == 0) {
            ExternalPicker.pickFromGallery(owner.context).subscribe(new CameraAvatarFileHandler(this));
        } else if (which == 1) {
            ExternalPicker.pickFromCamera(owner.context).subscribe(new GalleryAvatarFileHandler(this));
        }

    }
}
