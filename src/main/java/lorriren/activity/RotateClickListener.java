/*
 * Forwards rotate button clicks from the cropper's view binder to the activity's onRotateClicked,
 * with DebouncingOnClickListener filtering out rapid repeat clicks.
 */
package lorriren.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RotateClickListener extends DebouncingOnClickListener {

    final CropperActivity$$ViewBinder binder;
    final CropperActivity activity;

    RotateClickListener(CropperActivity$$ViewBinder binder, CropperActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onRotateClicked();
    }
}
