/*
 * Holds one laid-out mosaic cell: its position, the MosaicSection it belongs to, its media, and
 * its width and height.
 */
package lorriren.ui.widget.mosaic;

import lorriren.model.data.Media;

public class MosaicItem {

    public final int position;
    public final MosaicSection kind;
    /**
     * The only non-final field, so the media can be swapped without rebuilding the cell.
     */
    public Media media;
    final int width;
    final int height;

    public MosaicItem(int position, MosaicSection kind, Media media, int width, int height) {
        this.position = position;
        this.kind = kind;
        this.media = media;
        this.width = width;
        this.height = height;
    }

}
