package lorriren.ui.main;

/**
 * After a successful delete, leaves choice mode and passes the list on.
 */
class LibDeleteDoneAction implements c.c.a_2 {
    final LibDeleteSubscriber outer;

    LibDeleteDoneAction(LibDeleteSubscriber target) {
        outer = target;
    }

    @Override
    public void a() {
        ((LibScreen) outer.fragment.screen).exitChoiceMode();
        outer.callback.call(outer.list);
    }
}
