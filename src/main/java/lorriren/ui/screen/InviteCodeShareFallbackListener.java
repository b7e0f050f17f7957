/*
 * Uses the same readiness check and InviteInfo packing as the share button. The difference is that
 * the finished InviteInfo goes to the screen's copyEvents subject instead of shareEvents.
 */
package lorriren.ui.screen;

import android.view.View;

import com.zhujing.everphotoly.R;

import lorriren.ui.presenter.InviteInfo;
import solid.e.ToastUtils;

class InviteCodeShareFallbackListener implements View.OnClickListener {
    final StreamInviteCodeScreen screen;

    InviteCodeShareFallbackListener(StreamInviteCodeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // If inviteCode or code is still null, a long toast is shown and the return stops anything
        // from being emitted.
        if (this.screen.inviteCode == null || this.screen.code == null) {
            ToastUtils.showLongToast(this.screen.context, this.screen.context.getString(R.string.share_invite_code_not_ready));
            return;
        }
        InviteInfo info = new InviteInfo();
        info.inviteCode = this.screen.code;
        info.inviterName = this.screen.inviteCode.name;
        info.shareUrl = this.screen.expireText;
        // Only the destination subject differs from the share listener. The inviter name still
        // comes from inviteCode.name and shareUrl from expireText.
        this.screen.copyEvents.onNext(info);
    }
}
