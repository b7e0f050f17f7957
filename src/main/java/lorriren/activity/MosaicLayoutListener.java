/*
 * Fits a suggestion's mosaic to its page size once sizes are known. If the mosaic was resized, it
 * queues an empty pre-draw callback on the toolbar.
 */
package lorriren.activity;

import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.model.data.MediaList;
import solid.e.SizeCallback;
import solid.e.ViewUtils2;

class MosaicLayoutListener implements SizeCallback {
    final SuggestionDetailActivity activity;
    final MediaList item;

    MosaicLayoutListener(SuggestionDetailActivity activity, MediaList item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onSizeReady(View view, final int width, final int height) {
        // Four cells per row; shrink the mosaic when its rows need less than the current height
        int rowNum = (item.pageSize + 3) / 4;
        int gap = activity.getResources().getDimensionPixelOffset(R.dimen.mosaic_divider);
        // Uses the mosaic's own width and height rather than the values passed in. For example,
        // pageSize 10 gives rowNum 13 / 4 = 3; with width 1000 and gap 8, childSize is (1000 - 24)
        // / 4 = 244 and expectHeight is 244 * 3 + 8 * 2 = 748.
        int childSize = (activity.mosaicView.getWidth() - gap * 3) / 4;
        int expectHeight = childSize * rowNum + gap * (rowNum - 1);
        if (expectHeight < activity.mosaicView.getHeight()) {
            activity.mosaicView.getLayoutParams().height = expectHeight;
            // The card is switched to wrap content and requestLayout is called so that both
            // changed layout params take effect.
            activity.cardView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            activity.cardView.requestLayout();

            ViewUtils2.runOnPreDraw(activity.toolbar, new MosaicLayoutEmptyListener(this));
        }
    }
}
