package lorriren.activity;

class NoopDoneAction implements c.c.a_2 {

    final RecyclerDeleteSubscriber owner;

    NoopDoneAction(RecyclerDeleteSubscriber owner) {
        this.owner = owner;
    }

    /**
     * Empty error action; does nothing when run.
     */
    @Override
    public void a() {

    }
}
