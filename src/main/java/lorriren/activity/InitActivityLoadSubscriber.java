package lorriren.activity;

import android.content.Context;

import lorriren.ui.screen.InitScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;
import lorriren.util.rx.dialog.RxDialogs;

class InitActivityLoadSubscriber extends LoggingSubscriber<Integer> {
    final InitActivity activity;

    InitActivityLoadSubscriber(InitActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void a(Integer integer) {
        ((InitScreen) this.activity.screen).updateInitProgress(integer.intValue());
    }

    /**
     * f_ moves on to phase 100.
     */
    @Override
    public void f_() {
        this.activity.dispatchPhase(100);
    }

    @Override
    public void a(Throwable throwable) {
        // An error prompts for confirmation, and InitActivityPermissionSubscriber then retries
        // phase 1 or finishes.
        RxDialogs.promptConfirmation((Context) this.activity).b(new InitActivityPermissionSubscriber(this));
    }
}
