/*
 * Subscribed to create clicks; each click shows the stream guide dialog through showGuideDialog.
 */
package lorriren.ui.main;

class ShowGuideAction implements rx.functions.Action1<Void> {
    final StreamListFragment fragment;

    ShowGuideAction(StreamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void v) {
        showGuide(v);
    }

    public void showGuide(Void v) {
        fragment.showGuideDialog();
    }
}
