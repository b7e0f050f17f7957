package lorriren.activity;

import c.h_2;

/**
 * Subscribe hook that only leaves selection mode; it never touches the subscriber it is given.
 */
class RecyclerRefreshAction2 implements h_2 {
    final RecyclerActivity activity;

    RecyclerRefreshAction2(RecyclerActivity recyclerActivity) {
        this.activity = recyclerActivity;
    }

    @Override
    public void call(Object subscriber) {
        this.refresh((c.p) subscriber);
    }

    public void refresh(c.p<? super Object> subscriber) {
        activity.exitSelectionMode();
    }
}
