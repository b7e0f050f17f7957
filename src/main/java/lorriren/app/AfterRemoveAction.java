package lorriren.app;

import android.app.Activity;

import c.p;

import c.c.a_2;

import java.util.List;

class AfterRemoveAction implements a_2 {
    final StreamMediaAdder manager;
    final p subscriber;
    final Activity activity;
    final List mediaItems;

    AfterRemoveAction(StreamMediaAdder manager, p subscriber, Activity activity, List mediaItems) {
        this.manager = manager;
        this.subscriber = subscriber;
        this.activity = activity;
        this.mediaItems = mediaItems;
    }

    @Override
    public void a() {
        // The subscriber's f_ runs before goToDestStream, so it still runs if navigation throws.
        subscriber.f_();
        manager.goToDestStream(activity, mediaItems);
    }
}
