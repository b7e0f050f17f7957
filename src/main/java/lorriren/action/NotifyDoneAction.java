package lorriren.action;

/**
 * Completion hook that calls the callback with null as its Void value.
 */
final class NotifyDoneAction implements c.c.a_2 {
    final c.h.c_2<Void> callback;

    NotifyDoneAction(c.h.c_2<Void> callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        callback.a((Void) null);
    }
}
