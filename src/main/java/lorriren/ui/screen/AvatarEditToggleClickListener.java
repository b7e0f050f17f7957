/*
 * Toggles the adapter's delete mode on click, then shows or hides the delete button on each avatar
 * row to match. Rows whose tag is not an avatar holder are skipped.
 */
package lorriren.ui.screen;

import android.view.View;

class AvatarEditToggleClickListener implements View.OnClickListener {
    final StreamSettingScreen$ItemAdapter adapter;

    AvatarEditToggleClickListener(StreamSettingScreen$ItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.deleteMode = !adapter.deleteMode;
        // Index i reads both views and members, so the two lists must stay aligned. When delete
        // mode turns on, the owner's row is left as it is; turning it off hides the button on
        // every avatar row.
        for (int i = 0; i < adapter.views.size(); i++) {
            if (adapter.views.get(i).getTag() instanceof StreamSettingScreen$ItemAdapter$AvatarViewHolder) {
                if (adapter.deleteMode) {
                    if (adapter.members.get(i).id != adapter.ownerId) {
                        ((StreamSettingScreen$ItemAdapter$AvatarViewHolder) adapter.views.get(i).getTag()).delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((StreamSettingScreen$ItemAdapter$AvatarViewHolder) adapter.views.get(i).getTag()).delete.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
