/*
 * Supplies the people half of the pick-face load. On subscription it asks the dialog's API for
 * people targets, converts the data with an optional id list, and emits that one value.
 */
package lorriren.ui.dialog;

import android.support.v4.util.Pair;

import rx.Observable;
import rx.Subscriber;

import lorriren.model.data.Person;
import lorriren.model.data.User;

import java.util.List;

class PeopleLoader implements Observable.OnSubscribe {
    final PickFaceTargetDialog dialog;

    PeopleLoader(PickFaceTargetDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * A non-Subscriber argument throws ClassCastException here.
     */
    @Override
    public void call(Object t) {
        emitPeople((Subscriber) t);
    }

    public void emitPeople(Subscriber<? super Pair<List<Person>, List<User>>> subscriber) {
        // without a target id no id list is passed
        subscriber.onNext(dialog.apiService.listPeopleTargets().data
                .toList(dialog.targetId == 0 ? null : new FaceIdList(this))

        );

        // Completes right after the single value, so each subscriber gets exactly one item.
        subscriber.onCompleted();
    }
}
