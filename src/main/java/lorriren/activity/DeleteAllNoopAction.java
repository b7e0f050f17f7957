package lorriren.activity;

class DeleteAllNoopAction implements c.c.a_2 {

    final RecyclerDeleteAllSubscriber owner;

    DeleteAllNoopAction(RecyclerDeleteAllSubscriber owner) {
        this.owner = owner;
    }

    /**
     * Empty error action; does nothing when run.
     */
    @Override
    public void a() {

    }
}
