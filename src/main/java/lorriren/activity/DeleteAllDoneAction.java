package lorriren.activity;

class DeleteAllDoneAction implements c.c.a_2 {

    final RecyclerDeleteAllSubscriber owner;

    DeleteAllDoneAction(RecyclerDeleteAllSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // Reloads the media once the request completes; selection mode is left as it is.
        owner.activity.loadMedia();
    }
}
