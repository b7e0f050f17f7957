/*
 * Applies a sort option chosen in the dialog. It stores the option on the presenter first, then
 * refreshes the activity's cover, so the refresh runs after the new value is set.
 */
package lorriren.activity;

import lorriren.ui.presenter.StreamPresenter2;

class PinSubscriber implements rx.functions.Action1<Integer> {
    private final PinRequestCallback parent;

    PinSubscriber(PinRequestCallback parent) {
        this.parent = parent;
    }

    public void onPinDone(Integer option) {
        StreamPresenter2 presenter = parent.activity.presenter;
        presenter.setSortType(option);
        parent.activity.refreshCover();
    }

    @Override
    public void call(Integer integer) {
        onPinDone(integer);
    }
}
