/*
 * Replaces the presenter's cached users with an owner-first copy of each list loadUsers emits,
 * built by sortUsers.
 */
package lorriren.ui.presenter;

import lorriren.model.data.User;

import java.util.List;

class UsersCallback implements rx.functions.Action1 {
    final StreamPresenter3 presenter;

    UsersCallback(StreamPresenter3 holder) {
        this.presenter = holder;
    }

    @Override
    public void call(Object obj) {
        setUsers((List) obj);
    }

    public void setUsers(List<User> list) {
        presenter.users = presenter.sortUsers(list);
    }
}
