/*
 * Click handler that passes the pick screen adapter's selected items to the presenter's
 * finishWithSelection. It reads the selection at click time, not at construction.
 */
package lorriren.ui.screen;

import android.view.View;

import lorriren.ui.presenter.MediaPickResultPresenter;

class PickDoneClickListener implements View.OnClickListener {

    final MediaPickResultPresenter presenter;
    final PickScreen source;

    PickDoneClickListener(PickScreen pickScreen, MediaPickResultPresenter result) {
        this.source = pickScreen;
        this.presenter = result;
    }

    @Override
    public void onClick(View v) {
        this.presenter.finishWithSelection(this.source.adapter.getSelectedItems());
    }
}
