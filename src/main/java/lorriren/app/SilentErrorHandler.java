/*
 * Error action that swallows every throwable; used wherever a subscriber supplies no error handler
 * of its own.
 */
package lorriren.app;

final class SilentErrorHandler implements rx.functions.Action1<Throwable> {
    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    // errors are ignored
    public void handleError(Throwable error) {

    }
}
