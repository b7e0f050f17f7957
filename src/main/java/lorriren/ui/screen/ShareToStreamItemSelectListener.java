package lorriren.ui.screen;

import lorriren.ui.select.ActionResult;
import lorriren.ui.select.StreamHolder;

/**
 * When a stream row is picked, emits an ActionResult targeting that stream's id on selectSubject.
 * It then completes the subject and dismisses the dialog.
 */
class ShareToStreamItemSelectListener implements rx.functions.Action1 {
    final ShareToStreamScreen screen;


    ShareToStreamItemSelectListener(ShareToStreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object o1) {onItemSelected((StreamHolder)o1);}

    public void onItemSelected(StreamHolder holder) {
        this.screen.selectSubject.onNext(
                ActionResult.<Void>ofTarget(holder.stream.id));
        // Completing right after the single result means no further selection reaches subscribers.
        this.screen.selectSubject.onCompleted();
        this.screen.dialog.dismiss();
    }
}
