/*
 * Rx action that ignores its argument and redraws the pick screen's adapter. The null check skips
 * emissions that arrive while no adapter is set.
 */
package lorriren.ui.screen;

import rx.functions.Action1;

class PickAdapterRefreshAction implements Action1<Object> {

    final PickScreen source;

    PickAdapterRefreshAction(PickScreen pickScreen) {
        this.source = pickScreen;
    }

    @Override
    public void call(Object arg) {
        if (this.source.adapter != null) {
            this.source.adapter.notifyDataSetChanged();
        }
    }
}
