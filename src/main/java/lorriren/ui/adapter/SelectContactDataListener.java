/*
 * Receives search results for the contact picker, stores friends and contacts on the adapter, then
 * calls rebuild; the fields are set before rebuild so the new rows reflect them.
 */
package lorriren.ui.adapter;

import java.util.List;

import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;
import lorriren.ui.widget.OnSearchResultListener;

class SelectContactDataListener implements OnSearchResultListener {
    final SelectContactAdapter adapter;

    SelectContactDataListener(SelectContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSearchResult(List<User> friends,
                               List<SecretDigit> contacts) {
        adapter.friends = friends;
        adapter.contacts = contacts;
        adapter.rebuild();
    }
}
