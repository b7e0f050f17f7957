/*
 * Starts the suggestion dialog's entry animation on the toolbar's pre-draw pass that follows the
 * mosaic resize.
 */
package lorriren.ui.dialog;

import android.view.View;

import solid.e.SizeCallback;

class MosaicLayoutDoneListener implements SizeCallback {

    final MosaicLayoutListener owner;

    MosaicLayoutDoneListener(MosaicLayoutListener listener) {
        owner = listener;
    }

    @Override
    public void onSizeReady(View v, int width, int height) {
        owner.dialog.animateIn();
    }
}
