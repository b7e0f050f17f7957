package lorriren.ui.widget;

import c.h.c_2;

/**
 * A value of type T with a getter, a setter and getObservable.
 */
public interface ObservableValue<T> {

    T getValue();

    void setValue(T value);

    c_2<T> getObservable();
}
