package lorriren.sns;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import c.h.c_2;

/**
 * Maps Tencent callbacks to result codes (complete 0, error 1, cancel 2), which QQResultAction
 * turns into toasts.
 */
class QQShareListener implements IUiListener {
    final QQShareManager owner;
    final c_2 callback;

    QQShareListener(QQShareManager settings, c_2 action) {
        this.owner = settings;
        this.callback= action;
    }

    @Override
    public void onError(UiError uiError) {
        callback.a(Integer.valueOf(1));
    }

    @Override
    public void onComplete(Object o) {
        callback.a(Integer.valueOf(0));
    }

    @Override
    public void onCancel() {
        callback.a(Integer.valueOf(2));
    }
}
