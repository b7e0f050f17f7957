package lorriren.activity;

import lorriren.model.ex.api.data.NInviteCodeResponse;
import lorriren.ui.screen.StreamInviteCodeScreen;
import lorriren.ui.select.LoadResult;
import lorriren.util.rx.dialog.LoggingSubscriber;

/**
 * Fills the invite-code screen from the response, or shows a failed state when the request errors.
 */
class InviteCodeSubscriber extends LoggingSubscriber<NInviteCodeResponse> {

    final StreamInviteCodeActivity activity;

    InviteCodeSubscriber(StreamInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(NInviteCodeResponse response) {

        ((StreamInviteCodeScreen) activity.screen).setCode(response.data.code);
        ((StreamInviteCodeScreen) activity.screen).setExpire(response.data.token);
        ((StreamInviteCodeScreen) activity.screen).showState(LoadResult.done());
    }

    @Override
    public void onError(Throwable error) {
        if (activity.screen != null) {
            ((StreamInviteCodeScreen) activity.screen).showState(LoadResult.failed(error));
        }
    }
}
