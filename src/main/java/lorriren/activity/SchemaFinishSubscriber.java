/*
 * Receives an album id: on success it opens that album and finishes the activity; on error it
 * shows the error text, then goes to the main screen through SchemaCloseAction.
 */
package lorriren.activity;

class SchemaFinishSubscriber extends rx.Subscriber<Long> {
    final SchemaActivity activity;

    SchemaFinishSubscriber(SchemaActivity schemaActivity) {
        activity = schemaActivity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        // Uses the throwable's toString, so the message shown includes its class name.
        lorriren.util.rx.dialog.RxDialogs.showMessage(activity, error.toString()).subscribe(new SchemaCloseAction(this));
    }

    @Override
    public void onNext(Long id) {
        activity.presenter.navigateToAlbum(id.longValue());
        activity.finish();
    }
}
