/*
 * Click listener that switches the TitleChooseView to STATE_MIDDLE and publishes that state.
 */
package lorriren.ui.widget;

import android.view.View;

class TitleSecondClickListener implements View.OnClickListener {

    final TitleChooseView view;

    TitleSecondClickListener(TitleChooseView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // This only acts on a real change; the state is set first and then emitted on
        // stateSubject.
        if (view.state != TitleChooseView.STATE_MIDDLE) {
            view.setState(TitleChooseView.STATE_MIDDLE);
            view.stateSubject.onNext(TitleChooseView.STATE_MIDDLE);
        }
    }
}
