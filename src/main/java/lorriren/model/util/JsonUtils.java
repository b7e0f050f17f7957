package lorriren.model.util;

import android.support.annotation.Nullable;

import com.c.b.d_2;
import com.c.b.k;
import com.c.b.r;

import lorriren.model.ex.api.data.NJsonObjectString;

import java.lang.reflect.Type;

public final class JsonUtils {
    private static k gson = createGson();

    @Nullable
    public static <T> T fromJson(String json, Class<T> type) {
        if (json != null) {
            try {
                return (T) gson.a(json, type);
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
                return (T) gson.a(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String toJson(Object object, Class<?> type) {
        return gson.a(object, type);
    }

    public static k createGson() {
        r builder = new r();
        // Field names are written and read in lower_case_with_underscores form, so createdAt
        // appears as created_at.
        builder.a(d_2.LOWER_CASE_WITH_UNDERSCORES);
        builder.a(NJsonObjectString.class, new NJsonObjectStringAdapter());
        return builder.a();
    }
}
