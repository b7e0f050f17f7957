package lorriren.util.schema.action;

import android.content.Context;

import c.p;

import lorriren.util.rx.dialog.RxDialogs;

class JoinStreamSubscriber extends p<Long> {
    final StreamJoinAction action;
    final Context context;

    JoinStreamSubscriber(StreamJoinAction action, Context context) {
        this.action = action;
        this.context = context;
    }

    @Override
    public void a(Long streamId) {
        this.action.openStream(this.context, streamId.longValue());
    }

    @Override
    public void f_() {
    }

    @Override
    public void a(Throwable e) {
        RxDialogs.showMessageDialog(this.context, e.toString()).c(new VoidConsumer(this));
    }
}
