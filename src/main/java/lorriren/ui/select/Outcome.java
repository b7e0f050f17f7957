/*
 * Success-or-failure result with a code and message. empty() returns one shared success instance
 * with code 0 and no message; failure() builds a new unsuccessful one on each call.
 */
package lorriren.ui.select;

public final class Outcome {

    private static final Outcome EMPTY = new Outcome(true, 0, null);

    public final int code;
    public final String message;
    public final boolean success;

    public static Outcome empty() {
        return EMPTY;
    }

    public static Outcome failure(int code, String message) {
        return new Outcome(false, code, message);
    }

    private Outcome(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }
}
