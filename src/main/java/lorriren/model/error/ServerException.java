/*
 * Server-side failure built from a Retrofit error, keeping the HTTP status alongside the server's
 * own code.
 */
package lorriren.model.error;

import lorriren.model.ex.api.data.NResponse;

import retrofit.RetrofitError;

public final class ServerException extends ApiException {
    public final int status;

    public static ServerException fromRetrofitError(RetrofitError error) {
        if (error.getResponse() != null) {
            try {
                // When the body parses as NResponse, its code and message are used. For example,
                // code 20404 with message x gives the text 20404 x.
                NResponse resp = (NResponse) error.getBodyAs(NResponse.class);
                return new ServerException(resp.code, error.getResponse().getStatus(), resp.code + " " + resp.message, error);
            } catch (Throwable t) {
                // unreadable body: fall back to a generic server error
            }
        }
        // No response or an unreadable body gives code 20000 and status 0, and 20000 still counts
        // as a server error.
        return new ServerException(20000, 0, "server error: " + error.toString(), error);
    }

    private ServerException(int code, int status, String msg, Throwable cause) {
        super(code, msg, cause);
        this.status = status;
    }
}
