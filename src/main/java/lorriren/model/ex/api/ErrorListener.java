/*
 * Callback told about each ApiException that ApiErrorHandler produces for a failed call.
 */
package lorriren.model.ex.api;

import lorriren.model.error.ApiException;

public interface ErrorListener{
    void onError(ApiException errorResponse);
}
