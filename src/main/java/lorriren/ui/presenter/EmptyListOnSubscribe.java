package lorriren.ui.presenter;

import c.h_2;

import lorriren.model.data.User;

import java.util.ArrayList;
import java.util.List;

class EmptyListOnSubscribe implements h_2 {
    final SharePresenter2 presenter;

    EmptyListOnSubscribe(SharePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        emitEmptyList((c.p) o);
    }

    /**
     * Hands the subscriber a new empty list on every call and never reads the presenter.
     */
    public void emitEmptyList(c.p<? super List<User>> subscriber) {
        new ArrayList<>();
        subscriber.a(new ArrayList());
        subscriber.f_();
    }
}
