/*
 * Unchecked exception that carries a numeric error code. Codes 12001 and 12101 count as network
 * errors, and codes of 20000 and above count as server errors.
 */
package lorriren.model.error;

public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public ApiException(int code, String msg, Throwable cause) {
        super(msg, cause);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public boolean isNetworkError() {
        return code == 12001 || code == 12101;
    }

    public boolean isServerError() {
        return code >= 20000;
    }

    @Override public String toString() {
        // Appends the cause's text when a cause exists.
        return this.getCause() == null ? super.toString() : super.toString() + ", cause:" + this.getCause().toString();
    }
}
