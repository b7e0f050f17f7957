/*
 * Maps a Retrofit error to the app's ApiException types according to its kind.
 */
package lorriren.model.util;

import lorriren.model.error.ApiException;
import lorriren.model.error.ClientException;
import lorriren.model.error.ServerException;

import retrofit.RetrofitError;
import retrofit.RetrofitError.Kind;

public final class ErrorConverter {
    public static ApiException convertError(RetrofitError error) {
        // NETWORK and CONVERSION give client exceptions and HTTP gives a server exception. Any
        // other kind is wrapped as an unexpected request built from the error's cause.
        return error.getKind() == Kind.NETWORK ? ClientException.fromRetrofitError(error) : error.getKind() == Kind.HTTP ? ServerException.fromRetrofitError(error) : error.getKind() == Kind.CONVERSION ? ClientException.parseError(error) : ClientException.unexpectedRequest(error.getCause());
    }
}
