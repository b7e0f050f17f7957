/*
 * Orders LayoutItems by ascending index; for example, index 2 against index 5 gives -3.
 */
package lorriren.ui.widget;

import java.util.Comparator;

final class IndexComparator implements Comparator<LayoutItem> {
    @Override
    public int compare(LayoutItem lhs, LayoutItem rhs) {
        return lhs.index - rhs.index;
    }
}
