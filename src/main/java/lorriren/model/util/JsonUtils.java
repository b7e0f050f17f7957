/*
 * Holds one shared Gson instance that converts between JSON and objects.
 */
package lorriren.model.util;

import android.support.annotation.Nullable;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import lorriren.model.ex.api.data.NJsonObjectString;

import java.lang.reflect.Type;

public final class JsonUtils {
    private static Gson gson = createGson();

    @Nullable
    public static <T> T fromJson(String json, Class<T> type) {
        if (json != null) {
            try {
                return gson.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Nullable
    public static <T> T fromJson(String json, Type type) {
        if (json != null) {
            try {
                return (T) gson.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String toJson(Object object, Class<?> type) {
        return gson.toJson(object, type);
    }

    public static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        // Java field names map to lower case with underscores, so a field named mediaId reads and
        // writes the key "media_id".
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // Lets NJsonObjectString fields accept either a primitive or a nested object in JSON.
        builder.registerTypeAdapter(NJsonObjectString.class, new NJsonObjectStringAdapter());
        return builder.create();
    }
}
