/*
 * Stores string lists in SharedPreferences as JSON array text under a single key, and reads them
 * back in the same order.
 */
package solid.e;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SharedPrefsLists {
    public static List<String> getStringList(SharedPreferences prefs, String key) {
        List<String> list = new ArrayList<>();
        try {
            // A missing key defaults to "[]" and gives an empty list; text that fails to parse is
            // printed as a stack trace and also gives an empty list.
            JSONArray json = new JSONArray(prefs.getString(key, "[]"));
            for (int i = 0; i < json.length(); i++) {
                list.add(json.optString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void putStringList(SharedPreferences prefs, String key, String[] values) {
        JSONArray json = new JSONArray();
        for (String val : values) {
            json.put(val);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, json.toString());
        // commit writes synchronously, so the value is saved by the time this returns.
        editor.commit();
    }

    public static void putStringList(SharedPreferences prefs, String key, List<String> value) {
        putStringList(prefs, key, value.toArray(new String[value.size()]));
    }
}
