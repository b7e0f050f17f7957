/*
 * Orders folders for LocalDirPresenter.sortDirs. It uses the presenter's pathInfoKit to lift
 * folders with a known root above the rest and to rank those folders by their path flags; compare
 * only delegates to compareDirs.
 */
package lorriren.ui.main;

import lorriren.model.data.MediaFolder;

import java.util.Comparator;

class DirComparator implements Comparator<MediaFolder> {
    private final LocalDirPresenter presenter;

    DirComparator(LocalDirPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(MediaFolder lhs, MediaFolder rhs) {
        return compareDirs(lhs, rhs);
    }

    /**
     * Folders whose key containsRoot accepts come first. Between two such folders the larger
     * getPathFlags value wins, and a tie falls back to descending index, as do two folders that
     * both miss. Example: flags 3 and 5 give lhsKey < rhsKey, so r = 1 and the flag-5 folder sorts
     * first. With no hits and indexes 2 and 7, r = 7 - 2 = 5, so index 7 sorts first.
     */
    public int compareDirs(MediaFolder lhs, MediaFolder rhs) {
        int r;
        boolean lhsHit = presenter.pathInfoKit.containsRoot(lhs.key);
        boolean rhsHit = presenter.pathInfoKit.containsRoot(rhs.key);

        // Flags are fetched only for folders that hit, so these zero defaults are never compared.
        int lhsKey = 0;
        int rhsKey = 0;
        if (lhsHit) lhsKey = presenter.pathInfoKit.getPathFlags(lhs.key);
        if (rhsHit) rhsKey = presenter.pathInfoKit.getPathFlags(rhs.key);

        if (lhsHit && rhsHit) {
            if (lhsKey < rhsKey) r = 1;
            else if (lhsKey > rhsKey) r = -1;
            else r = rhs.index - lhs.index;
        } else {
            if (!lhsHit && !rhsHit) {
                r = rhs.index - lhs.index;
            } else if (!lhsHit) {
                r = 1;
            } else {
                r = -1;
            }
        }

        return r;
    }

}
