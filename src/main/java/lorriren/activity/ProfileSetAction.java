package lorriren.activity;

import lorriren.ui.presenter.UserPresenter;

class ProfileSetAction implements c.c.b_2 {

    final ProfileActivity activity;

    ProfileSetAction(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        openStream((Long) o);
    }

    /**
     * Hands the received stream id to the presenter's openStream.
     */
    public void openStream(Long id) {
        ((UserPresenter) activity.presenter).openStream(id);
    }
}
