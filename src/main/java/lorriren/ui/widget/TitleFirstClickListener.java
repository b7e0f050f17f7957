/*
 * Click listener that switches the TitleChooseView to STATE_LEFT and publishes that state.
 */
package lorriren.ui.widget;

import android.view.View;

class TitleFirstClickListener implements View.OnClickListener {

    final TitleChooseView view;

    TitleFirstClickListener(TitleChooseView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // A repeated tap on the current state changes and emits nothing; the state is stored
        // before it is published.
        if (view.state != TitleChooseView.STATE_LEFT) {
            view.setState(TitleChooseView.STATE_LEFT);
            view.stateSubject.onNext(TitleChooseView.STATE_LEFT);
        }
    }
}
