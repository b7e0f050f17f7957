/*
 * Forwards a click on a page's checkbox to the adapter, which flips the selection of the media
 * item this listener was created for and updates the checkbox to match.
 */
package lorriren.ui.widget.preview;

import android.view.View;
import android.widget.ImageView;

import lorriren.model.data.Media;

class CheckboxClickListener implements View.OnClickListener {
    final MediaPagerAdapter adapter;
    final ImageView checkbox;
    final Media item;

    CheckboxClickListener(MediaPagerAdapter adapter, ImageView checkbox, Media item) {
        this.adapter = adapter;
        this.checkbox = checkbox;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleSelection(checkbox, item);
    }
}
