/*
 * Answers the size callback with an empty body, so passing it to runOnPreDraw triggers no work of
 * its own.
 */
package lorriren.activity;

import android.view.View;

import solid.e.SizeCallback;

class MosaicLayoutEmptyListener implements SizeCallback {
    final MosaicLayoutListener parent;

    MosaicLayoutEmptyListener(MosaicLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSizeReady(View view, int width, int height) {

    }
}
