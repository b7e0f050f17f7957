/*
 * Orders folder labels for the settings list by asking the presenter's path helper whether each
 * key has a root and, if so, what its flags are.
 */
package lorriren.ui.presenter;

import lorriren.model.data.MediaFolder;

import java.util.Comparator;

class DirOrderComparator implements Comparator<MediaFolder> {
    final DirSettingPresenter presenter;

    DirOrderComparator(DirSettingPresenter presenter) {
        this.presenter = presenter;
    }

    // Folders under a known root come first, higher path flags first; ties by descending index.
    @Override
    public int compare(MediaFolder lhs, MediaFolder rhs) {
        boolean ls = presenter.mediaPathSpirit.containsRoot(lhs.key);
        boolean rs = presenter.mediaPathSpirit.containsRoot(rhs.key);
        int lw = ls ? presenter.mediaPathSpirit.getPathFlags(lhs.key) : 0;
        int rw = rs ? presenter.mediaPathSpirit.getPathFlags(rhs.key) : 0;
        // The starting -1 is kept when only lhs has a root, so lhs sorts first. Example: flags 3
        // against 1 give -1; equal flags with indexes 5 and 2 give 2 - 5 = -3, so the higher index
        // goes first.
        int ret = -1;
        if (ls && rs) {
            if (lw > rw) {
                ret = -1;
            } else if (lw < rw) {
                ret = 1;
            } else {
                ret = rhs.index - lhs.index;
            }
        } else if (!ls && !rs) {
            ret = rhs.index - lhs.index;
        } else if (!ls) {
            ret = 1;
        }
        return ret;
    }
}
