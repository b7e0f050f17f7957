/*
 * Combines an invite-code response and a stream into one InviteInfo. It also writes the same three
 * values into the activity's cached invite fields, which the share callbacks check for null before
 * deciding whether to reload.
 */
package lorriren.activity;

import lorriren.model.data.Stream;
import lorriren.model.ex.api.data.NInviteCodeResponse;
import lorriren.ui.presenter.InviteInfo;

class InviteCodeMapper implements rx.functions.Func2<NInviteCodeResponse, Stream, InviteInfo> {
    private final StreamInviteActivity activity;

    InviteCodeMapper(StreamInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public InviteInfo call(NInviteCodeResponse codeResponse, Stream stream) {
        InviteInfo info = new InviteInfo();
        // codeResponse.data must be non-null, or this line throws NullPointerException.
        info.inviteCode = codeResponse.data.code;
        info.shareUrl = codeResponse.data.token;
        info.inviterName = stream.name;
        activity.inviteTitle = info.inviteCode;
        activity.inviteMessage = info.shareUrl;
        activity.inviteUrl = stream.name;
        return info;
    }
}
