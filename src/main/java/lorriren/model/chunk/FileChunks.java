/*
 * Cuts a file into byte chunks and reads chunks back. chunkRanges clamps each two-value range to
 * the file length and passes it to splitRange, which cuts it into pieces no longer than
 * maxChunkLength. readChunkBytes first runs a chunk through clipChunk, so it reads only bytes that
 * lie inside the file. remainingLength counts the bytes left outside the given ranges.
 */
package lorriren.model.chunk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import solid.e.CloseUtils;

public final class FileChunks {

    /**
     * 根据范围列表来切分一个文件
     *
     * @param totalLength     文件总长度
     * @param ranges          范围列表
     * @param maxChunkLength  分片的最大长度
     * @return 分片列表
     */
    public static List<FileChunk> chunkRanges(int totalLength, int[][] ranges, int maxChunkLength) {
        List<FileChunk> list;

        if (ranges != null && ranges.length != 0) {
            list = new ArrayList<FileChunk>();

            for (int[] range : ranges) {
                // Entries that are not exactly two ints are skipped silently; splitRange treats
                // the end as exclusive, so range {0, 10} on a 100-byte file with a maximum of 4
                // yields chunks (0,4), (4,4), (8,2).
                if (range.length == 2) {
                    // start
                    int start = Math.min(totalLength - 1, range[0]);

                    // end
                    int end = Math.min(totalLength, range[1]);

                    list.addAll(splitRange(start, end, maxChunkLength));
                }
            }

        } else {
            list = new ArrayList<FileChunk>();
        }

        return list;
    }

    // 总长度减去所有范围（首尾均包含）的长度
    public static int remainingLength(int totalLength, int[][] ranges) {
        int totalRangeSize = 0;

        if (ranges != null && ranges.length != 0) {
            for (int[] range : ranges) {
                if (range.length == 2) {
                    // Each range counts end - start + 1 bytes, so {0, 9} with a total of 100
                    // leaves 90; ranges are not clamped here or checked for overlap.
                    totalRangeSize += (range[1] - range[0] + 1);
                }
            }
        }

        return totalLength - totalRangeSize;
    }

    /**
     * Returns the chunk's bytes clipped to the file; a read failure is thrown on as an
     * IllegalStateException.
     */
    public static byte[] readChunkBytes(File file, FileChunk chunk) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        FileInputStream fis = null;

        try {

            // clip chunk
            FileChunk clippedChunk = clipChunk((int)file.length(), chunk);

            if (clippedChunk.length > 0) {
                // open file
                fis = new FileInputStream(file);

                // skip
                fis.skip(clippedChunk.start);

                // read buffer
                byte[] buff = new byte[2048];
                int bytesRead, totalBytes = 0;

                bytesRead = fis.read(buff);
                while (bytesRead >= 0) {
                    // Once the chunk length would be exceeded, only the bytes still owed are
                    // written and totalBytes is pinned to the length, so later reads write nothing
                    // more; the loop itself stops only at end of file.
                    if (totalBytes + bytesRead > clippedChunk.length) {
                        baos.write(buff, 0, clippedChunk.length - totalBytes);
                        totalBytes = clippedChunk.length;
                    } else {
                        baos.write(buff, 0, bytesRead);
                        totalBytes += bytesRead;
                    }

                    bytesRead = fis.read(buff);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        } finally {
            if (fis != null) {
                CloseUtils.close(fis);
            }
        }

        return baos.toByteArray();
    }

    static List<FileChunk> splitRange(int start, int end, int maxChunkLength) {
        List<FileChunk> list = new ArrayList<FileChunk>();

        int currentStart = start;
        // Pieces begin at start and advance by maxChunkLength, the last piece taking what is left;
        // start >= end gives an empty list. maxChunkLength must be positive, otherwise
        // currentStart never moves forward.
        while (currentStart < end) {
            int currentEnd;

            // currentEnd
            if (currentStart + maxChunkLength <= end) {
                currentEnd = currentStart + maxChunkLength;
            } else {
                currentEnd = end;
            }

            list.add(new FileChunk(currentStart, currentEnd - currentStart));
            currentStart = currentEnd;
        }

        return list;
    }

    static FileChunk clipChunk(int fileLength, FileChunk chunk) {
        FileChunk res = chunk;

        // A chunk starting at or past the end of file, or with no length, becomes EMPTY; otherwise
        // its end is cut at fileLength, e.g. start 90, length 20 on a 100-byte file becomes (90,
        // 10).
        if (chunk.start >= fileLength) {
            res = FileChunk.EMPTY;
        } else if (chunk.length <= 0) {
            res = FileChunk.EMPTY;
        } else {
            // start
            int newStart = Math.max(chunk.start, 0);

            // length
            int oldEnd = newStart + chunk.length;
            int newEnd = Math.min(fileLength, oldEnd);

            int newLength = newEnd - newStart;

            // The chunk that was passed in is returned unchanged when nothing was clipped, so
            // callers can get the same instance back.
            if (newStart != chunk.start || newLength != chunk.length) {
                res = new FileChunk(newStart, newLength);
            }
        }

        return res;
    }
}
