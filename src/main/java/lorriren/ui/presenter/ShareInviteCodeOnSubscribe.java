package lorriren.ui.presenter;

import c.h_2;

import lorriren.model.ex.api.data.NInviteCodeResponse;

// Used by SharePresenter2.fetchInviteCodeResponse()
class ShareInviteCodeOnSubscribe implements h_2 {
    final SharePresenter2 presenter;

    ShareInviteCodeOnSubscribe(SharePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        emitInviteCodeResponse((c.p) o);
    }

    /**
     * Unlike InviteCodeOnSubscribe, this stores nothing on the presenter. The response goes
     * straight to the subscriber.
     */
    public void emitInviteCodeResponse(c.p<? super NInviteCodeResponse> subscriber) {
        subscriber.a(presenter.apiService.getInviteCode(presenter.streamId));
        subscriber.f_();
    }
}
