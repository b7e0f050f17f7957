/*
 * Plain holder for a selection limit, a selected count and a total.
 */
package lorriren.ui.select;

public final class SelectionCounts {

    public int limit;
    public int selected;
    public int total;
}
