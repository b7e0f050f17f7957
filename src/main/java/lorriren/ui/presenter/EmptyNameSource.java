/*
 * Section header with empty text, used for the single section of the selected media list.
 */
package lorriren.ui.presenter;

import lorriren.ui.section.Header;

class EmptyNameSource implements Header {
    final SelectedMediasOnSubscribe presenter;

    EmptyNameSource(SelectedMediasOnSubscribe p) {
        this.presenter = p;
    }

    @Override
    public String getText() {
        return "";
    }
}
