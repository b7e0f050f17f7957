/*
 * Turns each Retrofit failure into an ApiException, tells the optional listener, and returns that
 * exception for Retrofit to pass on to the caller.
 */
package lorriren.model.ex.api;

import lorriren.model.error.ApiException;
import lorriren.model.util.ErrorConverter;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

class ApiErrorHandler implements ErrorHandler {

    final LorrirenApiClient api;
    final ErrorListener errorListener;

    ApiErrorHandler(LorrirenApiClient api, ErrorListener errorListener) {
        this.api = api;
        this.errorListener = errorListener;
    }

    @Override
    public Throwable handleError(RetrofitError e) {
        ApiException error = ErrorConverter.convertError(e);
        // The listener may be null; when set, it hears about the error before the caller does.
        if (errorListener != null) {
            errorListener.onError(error);
        }
        return error;
    }
}
