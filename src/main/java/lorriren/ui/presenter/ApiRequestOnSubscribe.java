/*
 * Each subscription calls the presenter's API service synchronously with the stored name and
 * value, emits the returned response once and completes; ApiTaskPresenter.requestApi puts it on
 * the IO scheduler.
 */
package lorriren.ui.presenter;

import rx.Observable;
import rx.Subscriber;
import lorriren.model.ex.api.data.NResponse;

class ApiRequestOnSubscribe implements Observable.OnSubscribe<NResponse> {
    final ApiTaskPresenter presenter;
    final String name;
    final String value;

    ApiRequestOnSubscribe(ApiTaskPresenter presenter, String ssid, String lid) {
        this.presenter = presenter;
        this.name = ssid;
        this.value = lid;
    }

    @Override
    public void call(Subscriber<? super NResponse> subscriber) {
        subscriber.onNext(presenter.apiService.updateContactMobileName(name, value));
        subscriber.onCompleted();
    }
}
