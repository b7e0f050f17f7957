/*
 * Click handler that passes every click straight to the presenter's save, so the presenter alone
 * decides what is saved and what follows.
 */
package lorriren.ui.screen;

import android.view.View;

import lorriren.ui.presenter.DirSettingPresenter;

class DirSettingClickListener implements View.OnClickListener {
    final DirSettingScreen screen;
    final DirSettingPresenter presenter;

    DirSettingClickListener(DirSettingScreen screen, DirSettingPresenter presenter) {
        this.screen = screen;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.save();
    }
}
