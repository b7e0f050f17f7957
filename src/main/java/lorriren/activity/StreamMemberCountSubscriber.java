/*
 * Takes the id emitted by the presenter's deleteStream call from StreamMemberSelectAction and
 * removes that member from the settings screen; errors are handled by ToastErrorSubscriber.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.ui.screen.StreamSettingScreen;
import lorriren.util.rx.dialog.ToastErrorSubscriber;

class StreamMemberCountSubscriber extends ToastErrorSubscriber<Long> {

    final StreamMemberSelectAction parent;

    StreamMemberCountSubscriber(StreamMemberSelectAction parent, Context context) {
        super(context);
        this.parent = parent;
    }


    @Override
    public void onNext(Long id) {
        parent.activity.screen.removeMember(id);
    }

}
