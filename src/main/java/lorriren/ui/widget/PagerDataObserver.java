/*
 * Data observer that calls dataSetChanged on the pager both when the adapter data changes and when
 * it is invalidated.
 */
package lorriren.ui.widget;

import android.database.DataSetObserver;

class PagerDataObserver extends DataSetObserver {

    final ViewPager pager;

    PagerDataObserver(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        pager.dataSetChanged();
    }

    @Override
    public void onInvalidated() {
        pager.dataSetChanged();
    }
}
