/*
 * Turns a failed phone-number search into user feedback. A ServerException with code 20005 shows
 * the malformed-mobile toast, and code 20101 asks the activity for suggestions on the same phone
 * number. Any other server code, and any other kind of throwable, shows the throwable's message as
 * a toast.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.error.ServerException;
import solid.e.ToastUtils;

class FriendsRecommendErrorHandler implements rx.functions.Action1 {
    final FriendsRecommendActivity activity;
    final String phoneNumber;

    FriendsRecommendErrorHandler(FriendsRecommendActivity activity2, String phoneNumber2) {
        this.activity = activity2;
        this.phoneNumber = phoneNumber2;
    }

    @Override
    public void call(Object o) {
        handleError((Throwable) o);
    }

    public void handleError(Throwable throwable) {
        if (throwable instanceof ServerException) {
            switch (((ServerException) throwable).getCode()) {
                case 20005:
                    ToastUtils.showToast(App.getInstance(), R.string.error_mobile_malformed);
                    return;
                case 20101:
                    this.activity.requestSuggestion(this.phoneNumber);
                    return;
                default:
                    ToastUtils.showToast(App.getInstance(), throwable.getMessage());
                    return;
            }
        }
        ToastUtils.showToast(App.getInstance(), throwable.getMessage());
    }
}
