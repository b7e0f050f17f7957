/*
 * Keeps the contact-selection adapter's chosen contacts in step with one row's checkbox, then
 * publishes the new combined selection count.
 */
package lorriren.ui.adapter;

import android.widget.CompoundButton;

class ContactCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final lorriren.model.data.SecretDigit contact;
  final SelectContactAdapter$ContactViewHolder holder;

  ContactCheckedListener(SelectContactAdapter$ContactViewHolder holder,
      lorriren.model.data.SecretDigit contact) {
    this.holder = holder;
    this.contact = contact;
  }

  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // Changes apply only while the checkbox is shown, so checked-state changes on a hidden
    // checkbox leave the selection and the count untouched.
    if(this.holder.checkbox.isShown()) {
      if(isChecked) {
        this.holder.adapter.selectedContacts.add(this.contact);
      } else {
        this.holder.adapter.selectedContacts.remove(this.contact);
      }

      // Sums contacts and friends on every change, so 2 contacts plus 3 friends give 5, which
      // countSubject then emits.
      this.holder.adapter.count = this.holder.adapter.selectedContacts.size() + this.holder.adapter.selectedFriends.size();
      this.holder.adapter.countSubject.onNext(this.holder.adapter.count);
    }
  }
}
