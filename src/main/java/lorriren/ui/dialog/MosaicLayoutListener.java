/*
 * Shrinks the suggestion mosaic to fit its items before the entry animation starts.
 */
package lorriren.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import solid.e.SizeCallback;
import solid.e.ViewUtils2;

class MosaicLayoutListener implements SizeCallback {

    final ExpandSuggestionDialog dialog;

    MosaicLayoutListener(ExpandSuggestionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSizeReady(View v, int width, int height) {
        // Items sit four per row: a pageSize of 10 gives 3 rows, and with a width of 400 and a gap
        // of 8 each cell is (400 - 24) / 4 = 94 tall, so the grid needs 3 * 94 + 2 * 8 = 298
        // pixels.
        int rows = (dialog.suggestion.pageSize + 3) / 4;
        int gap = dialog.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.mosaic_divider);
        int h = (dialog.mosaicView.getWidth() - gap * 3) / 4;
        int neededHeight = rows * h + gap * (rows - 1);
        // Only a shorter grid resizes the views, and the animation then waits for the next
        // pre-draw so it runs on the new layout; otherwise it starts at once.
        if (neededHeight < dialog.mosaicView.getHeight()) {
            dialog.mosaicView.getLayoutParams().height = neededHeight;
            dialog.cardView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.cardView.requestLayout();

            ViewUtils2.runOnPreDraw(dialog.toolbar, new MosaicLayoutDoneListener(MosaicLayoutListener.this));
        } else {
            dialog.animateIn();
        }
    }
}
