package lorriren.activity;

class NewStreamCreateNextAction implements c.c.a_2 {
    final NewStreamCreateSubscriber subscriber;

    NewStreamCreateNextAction(NewStreamCreateSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void a() {
        // Refreshes the stream view once loading the new stream has finished.
        subscriber.activity.refreshStream();
    }
}
