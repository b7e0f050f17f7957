package lorriren.model.util;

import com.c.b.u;
import com.c.b.v;
import com.c.b.w;

import lorriren.model.ex.api.data.NJsonObjectString;

import java.lang.reflect.Type;

final class NJsonObjectStringAdapter implements v {
    public NJsonObjectString readJson(w reader, Type typeOfT, u context) {
        return reader.g() ? new NJsonObjectString(reader.l().toString()) : new NJsonObjectString(reader.k().toString());
    }

    @Override
    public Object b(w paramWFJsonReader, Type paramType, u paramC) {
        return readJson(paramWFJsonReader, paramType, paramC);
    }
}
