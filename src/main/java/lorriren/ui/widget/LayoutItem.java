/*
 * Plain mutable holder of a value, a selection flag, an index, a scale and an offset.
 */
package lorriren.ui.widget;

class LayoutItem {

    Object value;

    boolean selected;

    int index;
    float scale;
    float offset;
}
