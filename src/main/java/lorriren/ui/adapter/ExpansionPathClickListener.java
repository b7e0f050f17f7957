/*
 * Opens the tapped row's PathItem.path as a schema link through AppNavigator, using the adapter's
 * context instead of the clicked view's.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.util.AppNavigator;

class ExpansionPathClickListener implements View.OnClickListener {

  final ExpansionAdapter adapter;
  final PathItem item;

  ExpansionPathClickListener(ExpansionAdapter adapter, PathItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override public void onClick(View v) {
    AppNavigator.openSchemaLink(adapter.context, item.path);
  }
}
