package lorriren.ui.dialog;

import c.p;
import lorriren.ui.select.StreamHolder;

import java.util.List;

class SearchResultSubscriber extends p<List<StreamHolder>> {

    final SearchStreamDialog owner;

    SearchResultSubscriber(SearchStreamDialog dialog) {
        owner = dialog;
    }

    /**
     * Both overrides are empty, so these calls never change what is on screen.
     */
    @Override
    public void f_() {

    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void a(List<StreamHolder> streamHolders) {
        owner.searchScreen.setItems(streamHolders);
    }
}
