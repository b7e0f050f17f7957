/*
 * Publishes the row's User on the adapter's userSelection subject when the view is tapped, reading
 * it from the item's media slot.
 */
package lorriren.ui.adapter;

import android.view.View;

class InviteContactClickListener2 implements View.OnClickListener {
  final StreamInviteContactAdapter adapter;
  final InviteContactItem2 item;

  InviteContactClickListener2(StreamInviteContactAdapter adapter, InviteContactItem2 item) {
    this.adapter = adapter;
    this.item = item;
  }

  public void onClick(View view) {
    this.adapter.userSelection.onNext(this.item.media);
  }
}
