package lorriren.activity;

import lorriren.ui.presenter.SettingsPresenter;
import rx.functions.Action1;

class SettingToggleListener implements Action1<Boolean> {
    final SettingActivity activity;

    SettingToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Boolean aBoolean) {
        setToggle(aBoolean);
    }

    /**
     * Each toggle emission is forwarded to the presenter's setSyncInMobileOn without any filtering or
     * checking.
     */
    public void setToggle(Boolean aBoolean) {
        activity.presenter.setSyncInMobileOn(aBoolean);
    }
}
