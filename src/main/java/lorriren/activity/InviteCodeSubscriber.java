/*
 * Fills the invite code screen from a loaded response by setting the code and expiry and then
 * marking the load done; on error it shows the failed state.
 */
package lorriren.activity;

import lorriren.model.ex.api.data.NInviteCodeResponse;
import lorriren.ui.screen.StreamInviteCodeScreen;
import lorriren.ui.select.LoadResult;
import lorriren.util.rx.dialog.LoggingSubscriber;

class InviteCodeSubscriber extends LoggingSubscriber<NInviteCodeResponse> {

    final StreamInviteCodeActivity activity;

    InviteCodeSubscriber(StreamInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(NInviteCodeResponse response) {

        activity.screen.setCode(response.data.code);
        // The expiry shown is taken from the response's token field.
        activity.screen.setExpire(response.data.token);
        activity.screen.showState(LoadResult.done());
    }

    @Override
    public void onError(Throwable error) {
        // When the screen is null, the failed state is skipped without any other signal.
        if (activity.screen != null) {
            activity.screen.showState(LoadResult.failed(error));
        }
    }
}
