/*
 * Outcome of a scan: imported count and newly found folders.
 */
package lorriren.util;

import java.util.List;

public class SyncResult {
    public List<String> dirPaths;
    public int importedCount;
}
