/*
 * Tapping the view asks the fragment to seek to time 0.
 */
package lorriren.ui.main;

import android.view.View;

class FragmentClickListener implements View.OnClickListener {
  final LibFragment fragment;

  FragmentClickListener(LibFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.seekToTime(0L);
  }
}
