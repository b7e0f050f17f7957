/*
 * Opens the SharePresenter4 editor with each non-empty string it receives.
 */
package lorriren.ui.presenter;

import android.text.TextUtils;

import lorriren.util.rx.dialog.LoggingSubscriber;

class StringSubscriber extends LoggingSubscriber<String> {
    final SharePresenter4 presenter ;

    StringSubscriber(SharePresenter4 presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
        // TextUtils.isEmpty is true for both null and empty strings, so both are ignored.
        if (!TextUtils.isEmpty(s)) {
            presenter.openEditor(s);
        }
    }
}
