package lorriren.ui.main;

import c.c.b_2;

/**
 * Acts on the answer to the enable-sync prompt.
 */
class SettingsRefreshHandler implements b_2 {
    final SettingStateClickHandler parent;

    SettingsRefreshHandler(SettingStateClickHandler parent) {
        this.parent = parent;
    }

    @Override
    public void call(Object val) {
        handleResult((Boolean)val);
    }

    public void handleResult(Boolean ctrl) {
        // Only a true answer enables upload; a null result would throw on unboxing.
        if (ctrl) {
            parent.fragment.model.enableUpload();
            parent.fragment.screen.setSettingExpanded(true);
        }
    }
}
