package lorriren.ui.screen;

import c.c.b_2;

class PickAdapterRefreshAction implements b_2<Object> {

    final PickScreen source;

    PickAdapterRefreshAction(PickScreen pickScreen) {
        this.source = pickScreen;
    }

    @Override
    public void call(Object arg) {
        // Skips the refresh while the adapter is still null.
        if (this.source.adapter != null) {
            this.source.adapter.notifyDataSetChanged();
        }
    }
}
