/*
 * Contract pairing a get/set value with a PublishSubject that exposes it.
 */
package lorriren.ui.widget;

import rx.subjects.PublishSubject;

public interface ObservableValue<T> {

    T getValue();

    void setValue(T value);

    PublishSubject<T> getObservable();
}
