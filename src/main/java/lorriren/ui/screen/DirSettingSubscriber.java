/*
 * An Rx subscriber that drives the loading state of the folder-setting screen. It shows a progress
 * indicator on start. It then either swaps in the content list with the loaded adapter or shows an
 * error toast on failure.
 */
package lorriren.ui.screen;

import android.view.View;

import com.zhujing.everphotoly.R;

import lorriren.ui.adapter.DirSettingAdapter;
import lorriren.ui.presenter.DirSettingPresenter;
import lorriren.util.rx.dialog.LoggingSubscriber;
import solid.e.ToastUtils;

class DirSettingSubscriber extends LoggingSubscriber<DirSettingAdapter> {
    final DirSettingScreen screen;
    final DirSettingPresenter presenter;

    DirSettingSubscriber(DirSettingScreen screen, DirSettingPresenter presenter) {
        this.screen = screen;
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        screen.progress.setVisibility(View.VISIBLE);
        screen.contentView.setVisibility(View.GONE);
    }

    @Override
    public void onNext(DirSettingAdapter adapter) {
        screen.contentView.setVisibility(View.VISIBLE);
        screen.progress.setVisibility(View.GONE);
        screen.listView.setAdapter(adapter);
        // This subscription is what makes a folder tap open that folder. Each emitted adapter gets
        // its own subscription.
        adapter.getSelectionRelay().subscribe(new DirSettingItemAction(this));
    }

    @Override
    public void onError(Throwable e) {
        // The content is made visible even on error, so the screen does not stay behind the
        // progress indicator.
        screen.contentView.setVisibility(View.VISIBLE);
        screen.progress.setVisibility(View.GONE);
        ToastUtils.showToast(screen.context, R.string.error_load_dir);
    }
}
