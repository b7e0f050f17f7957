/*
 * A click handler for sharing the invite. Once both inviteCode and code are set on the screen, it
 * packs them with expireText into an InviteInfo and emits it on shareEvents.
 */
package lorriren.ui.screen;

import android.view.View;

import com.zhujing.everphotoly.R;

import lorriren.ui.presenter.InviteInfo;
import solid.e.ToastUtils;

class InviteCodeShareClickListener implements View.OnClickListener {
    final StreamInviteCodeScreen screen;

    InviteCodeShareClickListener(StreamInviteCodeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // If either field is still null, the invite data is not ready. A long toast is shown and
        // the early return skips the emission.
        if (this.screen.inviteCode == null || this.screen.code == null) {
            ToastUtils.showLongToast(this.screen.context, this.screen.context.getString(R.string.share_invite_code_not_ready));
            return;
        }
        InviteInfo info = new InviteInfo();
        info.inviteCode = this.screen.code;
        info.inviterName = this.screen.inviteCode.name;
        info.shareUrl = this.screen.expireText;
        this.screen.shareEvents.onNext(info);
    }
}
