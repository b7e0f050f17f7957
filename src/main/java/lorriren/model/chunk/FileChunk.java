/*
 * Holds a byte range of a file as a start offset and a length, compared by value on both fields;
 * EMPTY is the zero-length range at offset 0 that clipping hands back when nothing of a chunk lies
 * inside the file.
 */
package lorriren.model.chunk;

public final class FileChunk {
    public static FileChunk EMPTY = new FileChunk(0, 0);

    public final int start;
    public final int length;

    public FileChunk(int start, int length) {
        this.start = start;
        this.length = length;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FileChunk fileChunk = (FileChunk) o;
        if (start != fileChunk.start) return false;
        if (length != fileChunk.length) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines start and length with the 31 multiplier so chunks that are equal also hash
        // alike, e.g. start 2, length 5 gives 31 * 2 + 5 = 67.
        int result = start;
        result = 31 * result + length;
        return result;
    }

    @Override
    public String toString() {
        return "FileChunk{" +
                "start=" + start +
                ", length=" + length +
                '}';
    }
}
