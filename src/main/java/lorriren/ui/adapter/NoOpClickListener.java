/*
 * Click listener whose handler does nothing, so a view given it reacts to no taps.
 */
package lorriren.ui.adapter;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final SelectContactAdapter adapter;

    NoOpClickListener(SelectContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // don't respond click
    }
}
