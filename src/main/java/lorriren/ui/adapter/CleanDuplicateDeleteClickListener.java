/*
 * Forwards a tap on a photo's delete control to the adapter's deleteSubject, emitting the exact
 * Media bound to this row.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.data.Media;

class CleanDuplicateDeleteClickListener implements View.OnClickListener {
  final CleanDuplicateAdapter adapter;
  final Media photo;

  CleanDuplicateDeleteClickListener(CleanDuplicateAdapter adapter, Media photo) {
    this.adapter = adapter;
    this.photo = photo;
  }

  @Override public void onClick(View v) {
    adapter.deleteSubject.onNext(photo);
  }
}
