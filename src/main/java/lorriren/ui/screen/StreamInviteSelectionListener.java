/*
 * Receives search results and passes the matched users, together with their SecretDigit entries,
 * to the invite screen's contact adapter as its filtered data.
 */
package lorriren.ui.screen;

import java.util.List;

import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;
import lorriren.ui.widget.OnSearchResultListener;

class StreamInviteSelectionListener implements OnSearchResultListener {
    final StreamInviteScreen screen;

    StreamInviteSelectionListener(StreamInviteScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onSearchResult(List<User> users, List<SecretDigit> secretDigits) {
        this.screen.contactAdapter.setFilteredData(users, secretDigits);
    }
}
