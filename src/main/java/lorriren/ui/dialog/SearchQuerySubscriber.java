package lorriren.ui.dialog;

import c.p;
import lorriren.ui.select.StreamHolder;

import java.util.List;

class SearchQuerySubscriber extends p<List<StreamHolder>> {

    final SearchQueryListener owner;

    SearchQuerySubscriber(SearchQueryListener listener) {
        owner = listener;
    }

    /**
     * Both overrides are empty. Only a delivered list updates the screen.
     */
    @Override
    public void f_() {

    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void a(List<StreamHolder> streamHolders) {
        owner.owner.searchScreen.setItems(streamHolders);
    }
}
