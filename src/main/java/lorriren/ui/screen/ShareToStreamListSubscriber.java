/*
 * Subscriber that hands each emitted list of share targets to the app adapter's setApps. Errors
 * and completion fall to the behavior inherited from LoggingSubscriber.
 */
package lorriren.ui.screen;

import lorriren.ui.select.ShareTargetItem;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class ShareToStreamListSubscriber extends LoggingSubscriber<List<ShareTargetItem>> {
    final ShareToStreamScreen screen;


    ShareToStreamListSubscriber(ShareToStreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onNext(List<ShareTargetItem> _result) {
        screen.appAdapter.setApps(_result);
    }
}
