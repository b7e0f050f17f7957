package lorriren.activity;

class RecyclerRefreshAction implements c.c.a_2 {

    final RecyclerActivity activity;

    RecyclerRefreshAction(RecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Leaves selection mode first, then reloads the media.
        activity.exitSelectionMode();
        activity.loadMedia();
    }
}
