/*
 * Translates QQ SDK share callbacks into integer codes published on the subject that
 * QQRedirectActivity supplies.
 */
package lorriren.sns;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import rx.subjects.PublishSubject;

class QQShareListener implements IUiListener {
    final QQShareManager owner;
    final PublishSubject callback;

    QQShareListener(QQShareManager settings, PublishSubject action) {
        this.owner = settings;
        this.callback= action;
    }

    /**
     * Codes are 1 for error, 0 for complete and 2 for cancel, which are the values QQResultAction
     * switches on.
     */
    @Override
    public void onError(UiError uiError) {
        callback.onNext(Integer.valueOf(1));
    }

    @Override
    public void onComplete(Object o) {
        callback.onNext(Integer.valueOf(0));
    }

    @Override
    public void onCancel() {
        callback.onNext(Integer.valueOf(2));
    }
}
