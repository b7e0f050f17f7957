/*
 * Reports a load state with an optional error. done() returns one shared instance with state 2,
 * while failed() builds a new instance with state 3 that carries the Throwable.
 */
package lorriren.ui.select;

public final class LoadResult {

    private static LoadResult STATE_DONE = new LoadResult(2, null);
    private static LoadResult STATE_LOADING = new LoadResult(1, null);
    private static LoadResult STATE_CANCELLED = new LoadResult(4, null);

    public final int state;
    public final Throwable error;

    public static LoadResult done() {
        return STATE_DONE;
    }

    public static LoadResult failed(Throwable error) {
        return new LoadResult(3, error);
    }

    private LoadResult(int state, Throwable error) {
        this.state = state;
        this.error = error;
    }
}
