/*
 * A click on an avatar's select control sends that row's user, bound at construction, into the
 * screen's remove subject. Whoever subscribes decides what happens next.
 */
package lorriren.ui.screen;

import android.view.View;

import lorriren.model.data.User;

class AvatarSelectClickListener implements View.OnClickListener {
    final StreamSettingScreen$ItemAdapter adapter;
    final User item;

    AvatarSelectClickListener(StreamSettingScreen$ItemAdapter adapter, User item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.screen.removeSubject.onNext(item);
    }
}
