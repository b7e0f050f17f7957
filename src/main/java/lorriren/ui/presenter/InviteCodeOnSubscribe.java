package lorriren.ui.presenter;

import c.h_2;

import lorriren.model.ex.api.data.NInviteCodeResponse;

// Used by InvitePresenter.fetchInviteCode(); also keeps the fetched code on the presenter
class InviteCodeOnSubscribe implements h_2 {
    final InvitePresenter presenter;

    InviteCodeOnSubscribe(InvitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        emitInviteCode((c.p) o);
    }

    /**
     * Stores response.data on the presenter before passing the response on, so a share made after
     * this sees the new links.
     */
    public void emitInviteCode(c.p<? super NInviteCodeResponse> subscriber) {
        NInviteCodeResponse response = presenter.apiService.getInviteCode(presenter.streamId);
        presenter.inviteCode = response.data;
        subscriber.a(response);
        subscriber.f_();
    }
}
