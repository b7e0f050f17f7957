/*
 * Calls getStreamInviteCode for the presenter's stream on the subscribing thread, emits the
 * response as its only item and completes. Unlike InviteCodeOnSubscribe, it stores nothing on the
 * presenter.
 */
package lorriren.ui.presenter;

import rx.Observable;

import lorriren.model.ex.api.data.NInviteCodeResponse;

// Used by SharePresenter2.requestInviteCode()
class ShareInviteCodeOnSubscribe implements Observable.OnSubscribe {
    final SharePresenter2 presenter;

    ShareInviteCodeOnSubscribe(SharePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        emitInviteCodeResponse((rx.Subscriber) o);
    }

    public void emitInviteCodeResponse(rx.Subscriber<? super NInviteCodeResponse> subscriber) {
        subscriber.onNext(presenter.apiService.getStreamInviteCode(presenter.streamId));
        subscriber.onCompleted();
    }
}
