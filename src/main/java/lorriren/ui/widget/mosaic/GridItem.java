package lorriren.ui.widget.mosaic;

import lorriren.model.data.Media;

/**
 * One cell of the flat grid: its view type, its media and its size in cells.
 */
class GridItem {
    final int viewType;
    final Media media;
    final int width;
    final int height;

    GridItem(int viewType, Media media, int width, int height) {
        this.viewType = viewType;
        this.media = media;
        this.width = width;
        this.height = height;
    }
}
