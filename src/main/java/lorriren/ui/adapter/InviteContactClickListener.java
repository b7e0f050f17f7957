/*
 * Forwards a tap on a contact row to the adapter's contactsSubject, emitting the contact captured
 * when this listener was built.
 */
package lorriren.ui.adapter;

import android.view.View;

class InviteContactClickListener implements View.OnClickListener {
    final InviteContactAdapter adapter;
    final InviteContactItem item;

    InviteContactClickListener(InviteContactAdapter adapter, InviteContactItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.contactsSubject.onNext(item.contact);
    }
}
