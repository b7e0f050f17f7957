/*
 * Next action after a join by code succeeds: it opens the joined stream by its id through the view
 * model.
 */
package lorriren.ui.main;

import lorriren.ui.select.StreamHolder;

class ItemSelectAction implements rx.functions.Action1<StreamHolder> {
    final StreamListFragment fragment;

    ItemSelectAction(StreamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(StreamHolder item) {
        selectItem(item);
    }

    public void selectItem(StreamHolder holder) {
        this.fragment.viewModel.openStream(holder.stream.id);
    }
}
