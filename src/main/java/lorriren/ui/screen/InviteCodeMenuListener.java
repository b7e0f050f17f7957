/*
 * A toolbar menu handler that shares the invite. It needs both the screen's inviteCode object and
 * its code string to be set. Until then, any item shows a long "not ready" toast and nothing is
 * emitted.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import lorriren.ui.presenter.InviteInfo;
import solid.e.ToastUtils;

class InviteCodeMenuListener implements Toolbar.OnMenuItemClickListener {
    final StreamInviteCodeScreen screen;

    InviteCodeMenuListener(StreamInviteCodeScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (this.screen.inviteCode == null || this.screen.code == null) {
            ToastUtils.showLongToast(this.screen.context, this.screen.context.getString(R.string.share_invite_code_not_ready));
        } else {
            // The InviteInfo carries the code string, the inviter name taken from inviteCode, and
            // the screen's expireText as shareUrl. It is then pushed onto shareEvents.
            InviteInfo info = new InviteInfo();
            info.inviteCode = this.screen.code;
            info.inviterName = this.screen.inviteCode.name;
            info.shareUrl = this.screen.expireText;
            this.screen.shareEvents.onNext(info);
        }
        // Returns true for every item, so every click counts as handled, whichever item was
        // chosen.
        return true;
    }
}
