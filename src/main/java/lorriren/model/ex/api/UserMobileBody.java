/*
 * Request body that serialises selected users and labelled mobile numbers into a UTF-8 JSON object
 * once, at construction, then reports that byte array's length and writes it out. The content is
 * fixed after the constructor, so the same body can be measured and written without rebuilding it.
 */
package lorriren.model.ex.api;

import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;

import java.io.OutputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.mime.TypedOutput;

public class UserMobileBody implements TypedOutput {

    private byte[] content;

    public UserMobileBody(List<User> users, List<SecretDigit> mobiles) {
        try {
            JSONObject jo = new JSONObject();
            // A null or empty list omits its key entirely, so with both empty the body is {} and
            // length() is 2.
            if (users != null && users.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (User u : users) {
                    jsonArray.put(u.id);
                }
                jo.put("user_ids", jsonArray);
            }
            if (mobiles != null && mobiles.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (SecretDigit m : mobiles) {
                    JSONObject sd = new JSONObject();
                    // Each mobile entry becomes {"name": label, "num": secret}.
                    sd.put("name", m.label);
                    sd.put("num", m.secret);
                    jsonArray.put(sd);
                }
                jo.put("mobiles", jsonArray);
            }
            // Encoding once here makes length() the exact byte count written by writeTo.
            content = jo.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String fileName() {
        // No file name is given, so the body is not treated as a file.
        return null;
    }

    @Override
    public String mimeType() {
        return "application/json";
    }

    @Override
    public long length() {
        return content.length;
    }

    @Override
    public void writeTo(OutputStream out) {
        try {
            // TypedOutput.writeTo declares IOException but this override does not, so any failure
            // is rethrown through sneakyThrow instead of being wrapped.
            out.write(content);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(t) so the compiler
        // sees that branch end.
        throw (T) t;
    }

}
