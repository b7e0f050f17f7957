/*
 * Click listener that switches the TitleChooseView to STATE_RIGHT and publishes that state.
 */
package lorriren.ui.widget;

import android.view.View;

class TitleThirdClickListener implements View.OnClickListener {

    final TitleChooseView view;

    TitleThirdClickListener(TitleChooseView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // A tap while already in the right state emits nothing; otherwise the state is set and
        // then emitted.
        if (view.state != TitleChooseView.STATE_RIGHT) {
            view.setState(TitleChooseView.STATE_RIGHT);
            view.stateSubject.onNext(TitleChooseView.STATE_RIGHT);
        }
    }
}
