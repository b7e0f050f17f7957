/*
 * Once the error message dialog emits, opens the main screen and finishes the schema activity.
 */
package lorriren.activity;

class SchemaCloseAction implements rx.functions.Action1 {
    final SchemaFinishSubscriber parent;

    SchemaCloseAction(SchemaFinishSubscriber subscriber) {
        parent = subscriber;
    }

    @Override
    public void call(Object ignored) {
        this.close((Void) ignored);
    }

    public void close(Void ignored) {
        // Starts navigation before finishing the current activity.
        parent.activity.presenter.navigateToMain();
        parent.activity.finish();
    }
}
