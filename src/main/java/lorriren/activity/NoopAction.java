package lorriren.activity;

class NoopAction implements c.c.a_2 {

    final RecyclerActivity activity;

    NoopAction(RecyclerActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing when run; the activity it holds is never read.
     */
    @Override
    public void a() {

    }
}
