package lorriren.activity;

class RecyclerDeleteDone implements c.c.a_2 {

    final RecyclerDeleteSubscriber owner;

    RecyclerDeleteDone(RecyclerDeleteSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // After the delete completes, leaves selection mode and reloads the media.
        owner.activity.exitSelectionMode();
        owner.activity.loadMedia();
    }
}
