package lorriren.ui.dialog;

import android.support.v4.util.Pair;

import c.h_2;
import c.p;

import lorriren.model.data.Person;
import lorriren.model.data.User;

import java.util.List;

class PeopleLoader implements h_2 {
    final PickFaceTargetDialog dialog;

    PeopleLoader(PickFaceTargetDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * A non-p argument throws ClassCastException here.
     */
    @Override
    public void call(Object t) {
        emitPeople((p) t);
    }

    /**
     * Runs the API call on the thread that invokes call.
     */
    public void emitPeople(p<? super Pair<List<Person>, List<User>>> subscriber) {
        // without a target id no id list is passed
        subscriber.a(dialog.apiService.getPeopleAndUsers().data
                .toList(dialog.targetId == 0 ? null : new FaceIdList(this))

        );

        subscriber.f_();
    }
}
