package lorriren.ui.dialog;

import c.c.b_2;

/**
 * Forwards each name from the screen to the dialog's nameSubject, unchanged.
 */
class NameInputListener implements b_2<String> {

    final SetSuggestionNameDialog owner;

    NameInputListener(SetSuggestionNameDialog dialog) {
        owner = dialog;
    }

    @Override
    public void call(String name) {
        forwardName(name);
    }

    public void forwardName(String name) {
        owner.nameSubject.a(name);
    }
}
