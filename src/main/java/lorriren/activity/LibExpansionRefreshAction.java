/*
 * Calls the fragment presenter's finish on each Void event; it is made by createRefreshAction and
 * subscribed to the screen's loadingSubject.
 */
package lorriren.activity;

import lorriren.ui.presenter.TagFilterPresenter;

class LibExpansionRefreshAction implements rx.functions.Action1 {
    final LibExpansionFragment fragment;

    LibExpansionRefreshAction(LibExpansionFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void call(Object o) {
        refresh((Void) o);
    }

    public void refresh(Void aVoid) {
        this.fragment.presenter.finish();
    }
}
