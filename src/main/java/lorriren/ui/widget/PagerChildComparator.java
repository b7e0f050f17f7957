/*
 * Sorts pager children so that non-decor views come before decor views, and otherwise by ascending
 * position.
 */
package lorriren.ui.widget;

import android.view.View;

import java.util.Comparator;

class PagerChildComparator implements Comparator<View> {
    @Override
    public int compare(View lhs, View rhs) {
        // Every child is expected to carry PagerLayoutParams; any other params type fails the
        // cast.
        final PagerLayoutParams llp = (PagerLayoutParams) lhs.getLayoutParams();
        final PagerLayoutParams rlp = (PagerLayoutParams) rhs.getLayoutParams();
        // For example, a decor view against a non-decor view gives 1, which places the decor view
        // after it.
        if (llp.decor != rlp.decor) {
            return llp.decor ? 1 : -1;
        }
        return llp.position - rlp.position;
    }
}
