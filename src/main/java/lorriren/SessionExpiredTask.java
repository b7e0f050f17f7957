/*
 * Runnable posted to App's main handler that runs handleSessionExpired on the error handler's App.
 */
package lorriren;

class SessionExpiredTask implements Runnable {
    final ApiErrorHandler listener;

    SessionExpiredTask(ApiErrorHandler listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.app.handleSessionExpired();
    }
}
