/*
 * Publishes the row's contact on the adapter's contactSelection subject when the view is tapped;
 * for a row built by ofEmpty the emitted value is null.
 */
package lorriren.ui.adapter;

import android.view.View;

class InviteAddClickListener implements View.OnClickListener {
  final StreamInviteContactAdapter adapter;
  final InviteContactItem2 item;

  InviteAddClickListener(StreamInviteContactAdapter adapter, InviteContactItem2 item) {
    this.adapter = adapter;
    this.item = item;
  }

  public void onClick(View view) {
    this.adapter.contactSelection.onNext(this.item.contact);
  }
}
