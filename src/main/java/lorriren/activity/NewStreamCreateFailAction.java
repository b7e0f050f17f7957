package lorriren.activity;

class NewStreamCreateFailAction implements c.c.a_2 {
    final NewStreamCreateSubscriber subscriber;

    NewStreamCreateFailAction(NewStreamCreateSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void a() {
        // A load failure closes the activity, as a result code other than 1 does.
        subscriber.activity.finish();
    }
}
