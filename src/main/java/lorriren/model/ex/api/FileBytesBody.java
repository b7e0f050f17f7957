package lorriren.model.ex.api;

import java.io.File;
import java.io.OutputStream;

import lorriren.model.chunk.FileChunk;
import lorriren.model.chunk.FileChunks;

import retrofit.mime.TypedOutput;

/**
 * Body holding one chunk of a file, read fully into memory at construction.
 */
public class FileBytesBody implements TypedOutput {

    private byte[] data;

    public FileBytesBody(File file, FileChunk chunk) {
        try {
            data = FileChunks.readChunkBytes(file, chunk);
        } catch (Throwable e) {
            e.printStackTrace();
            // A read failure is rethrown unchanged, so no chunk is sent and the upload fails.
            throw sneakyThrow(e);
        }
    }

    @Override public String fileName() {
        return null;
    }

    @Override public String mimeType() {
        return "application/octet-stream";
    }

    @Override public long length() {
        return data.length;
    }

    @Override public void writeTo(OutputStream out) {
        try {
            // Write errors are rethrown unchanged through sneakyThrow.
            out.write(data);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
