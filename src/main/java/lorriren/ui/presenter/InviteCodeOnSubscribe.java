/*
 * Fetches the stream's invite code on the subscribing thread, stores it on the presenter, emits
 * the whole response and completes.
 */
package lorriren.ui.presenter;

import rx.Observable;

import lorriren.model.ex.api.data.NInviteCodeResponse;

// Used by InvitePresenter.fetchInviteCode(); also keeps the fetched code on the presenter
class InviteCodeOnSubscribe implements Observable.OnSubscribe {
    final InvitePresenter presenter;

    InviteCodeOnSubscribe(InvitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        emitInviteCode((rx.Subscriber) o);
    }

    public void emitInviteCode(rx.Subscriber<? super NInviteCodeResponse> subscriber) {
        NInviteCodeResponse response = presenter.apiService.getStreamInviteCode(presenter.streamId);
        // Stored before emitting. From then on, shareByWeChat and shareByQq use its longurl and
        // tinyurl instead of an empty link.
        presenter.inviteCode = response.data;
        subscriber.onNext(response);
        subscriber.onCompleted();
    }
}
