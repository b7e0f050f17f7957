/*
 * Rx callback that relabels the new-stream button from the number of chosen members.
 */
package lorriren.ui.screen;

import com.zhujing.everphotoly.R;

class ShareToStreamCountListener implements rx.functions.Action1 {
    final ShareToStreamScreen screen;


    ShareToStreamCountListener(ShareToStreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object o) {    onMemberCountChanged((Integer)o); }

    public void onMemberCountChanged(Integer count) {
        // Zero shows the only-me label; any other count, for example 4, is formatted into the
        // share-with-others label.
        if (count == 0) {
            this.screen.newStreamButton.setText(
                    this.screen.context.getString(R.string.new_stream_only_me));
        } else {
            this.screen.newStreamButton.setText(
                    this.screen.context.getString(R.string.new_stream_share_with_others, count));
        }
    }
}
