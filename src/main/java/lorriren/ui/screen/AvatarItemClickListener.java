/*
 * A click on an avatar pushes that row's user, fixed when the listener is built, into the screen's
 * member-click subject.
 */
package lorriren.ui.screen;

import android.view.View;

import lorriren.model.data.User;

class AvatarItemClickListener implements View.OnClickListener {
    final StreamSettingScreen$ItemAdapter adapter;
    final User item;

    AvatarItemClickListener(StreamSettingScreen$ItemAdapter adapter, User item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.screen.memberClickSubject.onNext(item);
    }
}
