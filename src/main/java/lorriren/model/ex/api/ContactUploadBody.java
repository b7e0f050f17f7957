package lorriren.model.ex.api;

import lorriren.model.data.SecretDigit;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.mime.TypedOutput;

import solid.e.CloseUtils;

/**
 * Request body holding a gzip-compressed JSON array of contacts, built once in the constructor so
 * that length() and writeTo() see the same bytes.
 */
public class ContactUploadBody implements TypedOutput {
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
            // Closing the gzip stream writes its trailer, so the bytes must be taken after this
            // call.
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

    public ContactUploadBody(List<SecretDigit> digits) {
        try {
            JSONArray array = new JSONArray();
            // A null or empty list still yields "[]", which is then compressed.
            if (digits != null && digits.size() > 0) {
                for (SecretDigit digit : digits) {
                    JSONObject object = new JSONObject();
                    object.put("mobile", digit.secret);
                    object.put("mobile_name", digit.label);
                    array.put((object));
                }
            }

            String arrayStr = array.toString();
            data = compressGzip(arrayStr);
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
