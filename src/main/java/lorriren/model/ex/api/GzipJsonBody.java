package lorriren.model.ex.api;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import retrofit.mime.TypedOutput;

import solid.e.CloseUtils;

/**
 * Body for an already-serialized JSON string, gzip-compressed once at construction, so length() is
 * the compressed size.
 */
public class GzipJsonBody implements TypedOutput {

    /**
     * Returns null when encoding or compression throws; the error is only printed.
     */
    private static byte[] compressGzip(String data) {
        ByteArrayOutputStream bos = null;
        byte[] bytes = null;

        try {
            byte[] buf = data.getBytes("UTF-8");

            bos = new ByteArrayOutputStream();
            GZIPOutputStream gos = new GZIPOutputStream(bos);
            gos.write(buf);
            // close() finishes the gzip stream and writes its trailer, so toByteArray() must come
            // after it.
            gos.close();

            bytes = bos.toByteArray();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            CloseUtils.close(bos);
        }

        return bytes;
    }

    private byte[] data;

    public GzipJsonBody(String json) {
        try {
            data = compressGzip(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public String fileName() {
        return null;
    }

    @Override public String mimeType() {
        return "application/json";
    }

    @Override public long length() {
        return data.length;
    }

    @Override public void writeTo(OutputStream out) {
        try {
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
