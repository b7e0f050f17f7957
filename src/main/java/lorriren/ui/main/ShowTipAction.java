/*
 * Subscribed to refreshEvents; each event shows the view model's search dialog, which is created
 * once and then reused.
 */
package lorriren.ui.main;

class ShowTipAction implements rx.functions.Action1<Void> {
    final StreamListFragment fragment;

    ShowTipAction(StreamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void v) {
        showTip(v);
    }

    public void showTip(Void v) {
        this.fragment.viewModel.showGuide();
    }
}
