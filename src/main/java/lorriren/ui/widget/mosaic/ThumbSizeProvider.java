/*
 * Supplies square preload sizes derived from the grid's cell height.
 */
package lorriren.ui.widget.mosaic;

import lorriren.model.data.Media;
import lorriren.ui.SizeProvider;

class ThumbSizeProvider implements SizeProvider<Media> {
    final MosaicView mosaicView;

    ThumbSizeProvider(MosaicView mosaicView) {
        this.mosaicView = mosaicView;
    }

    @Override public int[] getPreloadSize(Media item, int itemPosition, int adapterPosition) {
        // Three quarters of the cell height, never below 240: height 360 gives 270, and height 200
        // gives 240.
        int size = Math.max((int) (0.75f * mosaicView.gridInfo.height), 240);
        return new int[] { size, size };
    }
}
