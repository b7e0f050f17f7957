/*
 * Sets the invite screen's title from an Integer count.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

import lorriren.ui.screen.StreamInviteScreen;

class InviteCountCallback implements rx.functions.Action1<Integer> {
    private final StreamInviteActivity activity;

    InviteCountCallback(StreamInviteActivity activity) {
        this.activity = activity;
    }

    public void onInviteCountChanged(Integer count) {
        // A positive count fills the format string's %d, so 3 puts 3 into the title. Zero or a
        // negative count falls back to the stream_share resource. A null count throws on unboxing.
        if (count > 0) {
            activity.screen.setTitle(String.format("分享给%d人", count));
        } else {
            activity.screen.setTitle(activity.getString(R.string.stream_share));
        }
    }

    @Override
    public void call(Integer integer) {
        onInviteCountChanged(integer);
    }
}
