/*
 * Callback with two outcomes, onSuccess and onFailure, neither taking arguments.
 */
package lorriren.app;

public interface StreamCallback {
    void onSuccess();

    void onFailure();
}
