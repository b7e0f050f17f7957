/*
 * Handles the answer to the Wi-Fi sync dialog. True enables upload through the model and expands
 * the setting row; false does nothing.
 */
package lorriren.ui.main;

import rx.functions.Action1;

class SettingsRefreshHandler implements Action1 {
    final SettingStateClickHandler parent;

    SettingsRefreshHandler(SettingStateClickHandler parent) {
        this.parent = parent;
    }

    @Override
    public void call(Object val) {
        handleResult((Boolean)val);
    }

    public void handleResult(Boolean ctrl) {
        // The Boolean is unboxed here, so a null answer throws a NullPointerException.
        if (ctrl) {
            parent.fragment.model.enableUpload();
            parent.fragment.screen.setSettingExpanded(true);
        }
    }
}
