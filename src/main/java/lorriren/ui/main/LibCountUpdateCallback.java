/*
 * Updates the settings row for dirFunction from a folder list. An empty list puts the row back
 * into its plain setting state. Otherwise the row shows the folder count as text.
 */
package lorriren.ui.main;

import lorriren.model.data.MediaFolder;
import solid.e.CollectionUtils;

import java.util.List;

class LibCountUpdateCallback implements rx.functions.Action1 {
    final LibFragment fragment;

    LibCountUpdateCallback(LibFragment target) {
        fragment = target;
    }

    @Override
    public void call(Object o) {
        updateCount((List<MediaFolder>) o);
    }

    public void updateCount(List<MediaFolder> folders) {
        if (CollectionUtils.isCollectionEmpty(folders)) {
            // An empty list resets the row instead of showing "0".
            fragment.screen.setSettingState(LibAdapter.SettingStateViewHolder.dirFunction);
        } else {
            // The count becomes a string by concatenation, e.g. a list of three folders gives "3".
            fragment.screen.updateSettingItem(LibAdapter.SettingStateViewHolder.dirFunction, folders.size() + "");
        }
    }
}
