/*
 * Gson deserializer that stores a JSON value's raw text in an NJsonObjectString.
 */
package lorriren.model.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import lorriren.model.ex.api.data.NJsonObjectString;

import java.lang.reflect.Type;

final class NJsonObjectStringAdapter implements JsonDeserializer {
    public NJsonObjectString readJson(JsonElement reader, Type typeOfT, JsonDeserializationContext context) {
        // A primitive keeps its string value. Anything else must be an object, and its serialized
        // JSON text is kept; an array makes getAsJsonObject throw.
        return reader.isJsonPrimitive() ? new NJsonObjectString(reader.getAsString().toString()) : new NJsonObjectString(reader.getAsJsonObject().toString());
    }

    @Override
    public Object deserialize(JsonElement paramWFJsonReader, Type paramType, JsonDeserializationContext paramC) {
        return readJson(paramWFJsonReader, paramType, paramC);
    }
}
