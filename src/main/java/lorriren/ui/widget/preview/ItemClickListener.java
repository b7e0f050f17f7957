/*
 * Reports a click anywhere on a page's root view as an empty event on the adapter's click stream.
 */
package lorriren.ui.widget.preview;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final MediaPagerAdapter adapter;

    ItemClickListener(MediaPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.clickSubject.onNext(new Object());
    }
}
