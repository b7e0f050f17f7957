/*
 * A mutable width and height pair with public fields and no validation.
 */
package lorriren.ui.widget.mosaic;

public final class MosaicSize {
    public int width;
    public int height;
}
