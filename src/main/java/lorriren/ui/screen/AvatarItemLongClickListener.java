/*
 * A long press on an avatar flips the adapter's delete mode and updates the delete button on each
 * avatar row. It performs the same toggle as the click listener, reached by a long press instead.
 */
package lorriren.ui.screen;

import android.view.View;

class AvatarItemLongClickListener implements View.OnLongClickListener {
    final StreamSettingScreen$ItemAdapter adapter;

    AvatarItemLongClickListener(StreamSettingScreen$ItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.deleteMode = !adapter.deleteMode;
        // Views and members are read at the same index i, so they must stay in step. Rows whose
        // tag is not an avatar holder are skipped.
        for (int i = 0; i < adapter.views.size(); i++) {
            if (adapter.views.get(i).getTag() instanceof StreamSettingScreen$ItemAdapter$AvatarViewHolder) {
                if (adapter.deleteMode) {
                    // the owner's avatar never shows a delete button
                    if (adapter.members.get(i).id != adapter.ownerId) {
                        ((StreamSettingScreen$ItemAdapter$AvatarViewHolder) adapter.views.get(i).getTag()).delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((StreamSettingScreen$ItemAdapter$AvatarViewHolder) adapter.views.get(i).getTag()).delete.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
