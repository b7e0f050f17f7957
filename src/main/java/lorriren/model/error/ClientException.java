/*
 * Client-side failures as ApiException subclasses with fixed codes, created only through the
 * static factories because both constructors are private. Retrofit errors map to 12101 for a
 * timeout and to 12001 otherwise, and isNetworkError accepts both codes.
 */
package lorriren.model.error;

import java.net.SocketTimeoutException;

import retrofit.RetrofitError;

public class ClientException extends ApiException {
    public static ClientException encryptingForbidden() {
        return new ClientException(15003, "Encrypting local media is forbidden");
    }
    public static ClientException operatingNotOwned() {
        return new ClientException(15002, "Operating media not owned is forbidden");
    }
    /**
     * MediaFetcherBase throws this when no thumbnail URL exists or the server answers 403 or 404.
     */
    public static ClientException noPreview() {
        return new ClientException(16001, "No preview picture");
    }

    public static ClientException fromRetrofitError(RetrofitError error) {
        // Only a NETWORK-kind error caused by SocketTimeoutException counts as a timeout. Every
        // other kind, including HTTP and conversion errors, becomes 12001.
        if (error.getKind() == RetrofitError.Kind.NETWORK && error.getCause() instanceof SocketTimeoutException) {
            return new ClientException(12101, "Socket connection timeout", error);
        }
        return new ClientException(12001, "Network has problem", error);
    }

    public static ClientException emptyResponse() {
        return new ClientException(12202, "Empty response");
    }

    public static ClientException parseError(Throwable cause) {
        return new ClientException(12201, "Response parse has problem", cause);
    }

    public static ClientException unexpectedRequest(Throwable cause) {
        return new ClientException(12401, "Unexpected request error", cause);
    }

    private ClientException(int code, String msg) {
        super(code, msg);
    }
    private ClientException(int code, String msg, Throwable cause) {
        super(code, msg, cause);
    }
    
}
