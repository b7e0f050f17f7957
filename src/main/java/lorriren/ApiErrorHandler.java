/*
 * Turns API errors into app actions: code 20104 posts a SessionExpiredTask to App's main handler,
 * and null errors and all other codes are ignored.
 */
package lorriren;

import lorriren.model.error.ApiException;
import lorriren.model.ex.api.ErrorListener;

class ApiErrorHandler implements ErrorListener {
    final App app;

    ApiErrorHandler(App app) {
        this.app = app;
    }

    @Override
    public void onError(ApiException e) {
        if (e == null) {
            return;
        }
        switch (e.getCode()) {
        case 20104:
            // session expired
            app.mainHandler.post(new SessionExpiredTask(this));
            break;
        }
    }
}
