/*
 * Told about a suggestion once it has been accepted or ignored.
 */
package lorriren.ui.dialog;

import lorriren.model.data.MediaList;

public interface SuggestionActionListener {

    void onSelect(MediaList suggestion);

    void onIgnore(MediaList suggestion);
}
