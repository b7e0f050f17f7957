/*
 * Rebuilds the invite contact adapter's rows from a search result. Each returned contact becomes a
 * contact row, and an invite row is appended when the adapter's own contacts list is empty; the
 * profiles list is not read.
 */
package lorriren.ui.adapter;

import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;
import lorriren.ui.widget.OnSearchResultListener;

import java.util.ArrayList;
import java.util.List;

class InviteContactListener implements OnSearchResultListener {
    final InviteContactAdapter adapter;

    InviteContactListener(InviteContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSearchResult(List<User> profiles, List<SecretDigit> contacts) {
        List<InviteContactItem> rows = new ArrayList<>(contacts.size());
        for (SecretDigit contact : contacts) {
            rows.add(InviteContactItem.ofContact(contact));
        }
        // The check uses the adapter's contacts list, not the search result. For example, three
        // results with an empty adapter list give three contact rows plus one invite row.
        if (adapter.contacts.size() == 0) {
            rows.add(InviteContactItem.ofInvite());
        }
        // The whole row list is replaced, so a full notifyDataSetChanged follows rather than
        // per-row updates.
        adapter.rows = rows;
        adapter.notifyDataSetChanged();
    }
}
