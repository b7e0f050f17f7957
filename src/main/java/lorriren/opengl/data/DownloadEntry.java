package lorriren.opengl.data;

import java.io.File;

/**
 * A file the viewer can decode, and where it came from (local, cache or download).
 */
public class DownloadEntry {
    public final File file;
    public int source;

    public DownloadEntry(File file) {
        this.file = file;
    }
}
