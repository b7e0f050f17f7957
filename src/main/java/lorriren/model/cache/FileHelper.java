package lorriren.model.cache;

import java.io.File;

/**
 * File checks used by UriStreamOpener, kept apart so they can be replaced.
 */
class FileHelper {

    public File toFile(String path) {
        return new File(path);
    }

    public boolean exists(File file) {
        return file.exists();
    }

    public long sizeOf(File file) {
        return file.length();
    }
}
