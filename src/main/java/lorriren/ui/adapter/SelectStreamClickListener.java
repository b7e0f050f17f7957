/*
 * Expands the stream picker on tap by setting the adapter's showAll flag and rebuilding its rows;
 * further taps simply rebuild again.
 */
package lorriren.ui.adapter;

import android.view.View;

class SelectStreamClickListener implements View.OnClickListener {
  final SelectStreamAdapter adapter;

  SelectStreamClickListener(SelectStreamAdapter adapter) {
    this.adapter = adapter;
  }

  public void onClick(View view) {
    this.adapter.showAll = true;
    this.adapter.rebuild();
  }
}
