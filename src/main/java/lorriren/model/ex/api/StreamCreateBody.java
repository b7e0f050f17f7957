package lorriren.model.ex.api;

import android.text.TextUtils;

import lorriren.model.data.SecretDigit;

import java.io.OutputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.mime.TypedOutput;

/**
 * JSON body for creating a stream. Every field is optional and is left out when empty, null or not
 * positive, so giving nothing yields "{}".
 */
public class StreamCreateBody implements TypedOutput {
    private byte[] data;

    public StreamCreateBody(String streamName, List<Long> mediaIds, List<Long> userIds, List<SecretDigit> mobiles, long fromStream) {
        try {
            JSONObject object = new JSONObject();
            if (!TextUtils.isEmpty(streamName)) {
                object.put("stream_name", streamName);
            }
            // A fromStream of 0 or below means none.
            if (fromStream > 0) {
                object.put("from_stream", fromStream);
            }
            if (mediaIds != null && mediaIds.size() > 0) {
                JSONArray array = new JSONArray();
                for (Long mediaId : mediaIds) {
                    array.put(mediaId.longValue());
                }
                object.put("media_ids", array);
            }
            if (userIds != null && userIds.size() > 0) {
                JSONArray array = new JSONArray();
                for (Long userId : userIds) {
                    array.put(userId.longValue());
                }
                object.put("user_ids", array);
            }
            if (mobiles != null && mobiles.size() > 0) {
                JSONArray array = new JSONArray();
                for (SecretDigit mobile : mobiles) {
                    JSONObject o = new JSONObject();
                    // Contacts use the keys name and num here, where ContactUploadBody uses
                    // mobile_name and mobile.
                    o.put("name", mobile.label);
                    o.put("num", mobile.secret);
                    array.put(o);
                }
                object.put("mobiles", array);
            }

            // Sent as plain UTF-8, uncompressed, although the mime type matches the gzip bodies.
            data = object.toString().getBytes("UTF-8");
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
