package lorriren.activity;

/**
 * Finish action with an empty body; nothing runs when removal completes.
 */
class NoOpCompleteAction implements c.c.a_2 {
    final RemoveMediasAction parent;
    NoOpCompleteAction(RemoveMediasAction parent) {
        this.parent = parent;
    }

    @Override
    public void a() {

    }
}
