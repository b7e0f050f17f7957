/*
 * Relays each name entered on the SetSuggestionNameScreen into the dialog's nameSubject, where
 * subscribers of getNameSubject receive it.
 */
package lorriren.ui.dialog;

import rx.functions.Action1;

class NameInputListener implements Action1<String> {

    final SetSuggestionNameDialog owner;

    NameInputListener(SetSuggestionNameDialog dialog) {
        owner = dialog;
    }

    @Override
    public void call(String name) {
        forwardName(name);
    }

    public void forwardName(String name) {
        owner.nameSubject.onNext(name);
    }
}
