/*
 * Re-filters the invite contact list after every edit, handing the screen the field's current text
 * with leading and trailing whitespace trimmed.
 */
package lorriren.ui.screen;

import android.text.Editable;

import solid.widget.SimpleTextWatcher;

class ContactSearchWatcher extends SimpleTextWatcher {
    final StreamInviteContactScreen screen;

    ContactSearchWatcher(StreamInviteContactScreen screen) {
        this.screen = screen;
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.screen.filterContacts(s.toString().trim());
    }
}
