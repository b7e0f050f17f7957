/*
 * Subscriber on the adapter's touch subject that copies each (row position, cell index) pair into
 * the view's anchor fields, where onScaleReset reads them.
 */
package lorriren.ui.widget.mosaic.month;

import android.support.v4.util.Pair;

import rx.functions.Action1;

class PositionListener implements Action1<Pair<Integer,Integer>> {
    final MonthMosaicView view;

    PositionListener(MonthMosaicView view) {
        this.view = view;
    }

    @Override
    public void call(Pair<Integer,Integer> pair) {
        onPositionChanged(pair);
    }

    public void onPositionChanged(Pair<Integer, Integer> pair) {
        view.anchorPosition = pair.first;
        view.anchorOffset = pair.second;
    }
}
