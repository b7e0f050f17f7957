/*
 * Builds a deferred contact-name update request on the shared API service. Nothing runs until
 * something subscribes; ApiRequestOnSubscribe then makes the call on the IO scheduler, and because
 * there is no observeOn the result also arrives on an IO thread. Constructing the presenter sets
 * the session's load-contact flag.
 */
package lorriren.ui.presenter;

import android.app.Activity;

import rx.Observable;
import rx.schedulers.Schedulers;
import lorriren.App;
import lorriren.model.SessionState;
import lorriren.model.data.SecretDigit;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NResponse;

import java.util.ArrayList;
import java.util.List;

public class ApiTaskPresenter {
    private SessionState sessionState;
    LorrirenApi apiService;

    public ApiTaskPresenter(Activity activity, long streamId) {
        apiService = (LorrirenApi) App.getInstance().getBean("api");
        sessionState = (SessionState) App.getInstance().getBean("session_state");

        sessionState.setLoadContact(true);
    }

    /**
     * Shallow copy: a new list holding the same element objects, so adding or removing in one list
     * leaves the other alone; a null original throws NullPointerException.
     */
    public  List<SecretDigit> copyList(List<SecretDigit> original) {
        List<SecretDigit> copy = new ArrayList<>();
        for (SecretDigit item : original) {
            copy.add(item);
        }
        return copy;
    }

    public Observable<NResponse> requestApi(String ssid, String lid) {
        return Observable.create(new ApiRequestOnSubscribe(this, ssid, lid))
                .subscribeOn(Schedulers.io());
    }
}
