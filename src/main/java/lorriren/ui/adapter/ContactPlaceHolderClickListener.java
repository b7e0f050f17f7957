/*
 * Forwards a click on the contact placeholder row to the adapter's friendSubject, emitting a null
 * Void so subscribers react to the event alone.
 */
package lorriren.ui.adapter;

import android.view.View;

class ContactPlaceHolderClickListener implements View.OnClickListener {
  final SelectContactAdapter$ContactPlaceHolder holder;

  ContactPlaceHolderClickListener(SelectContactAdapter$ContactPlaceHolder holder) {
    this.holder = holder;
  }

  public void onClick(View view) {
    this.holder.adapter.friendSubject.onNext((Void)null);
  }
}
