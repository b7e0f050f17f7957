package lorriren.activity;

class RenameCompleteAction implements c.c.a_2 {
    private final RenameSubscriber parent;

    RenameCompleteAction(RenameSubscriber parent) {
        this.parent = parent;
    }

    /**
     * Refreshes the stream activity's title so the new name shows.
     */
    @Override
    public void a() {
        parent.parent.activity.refreshTitle();
    }
}
