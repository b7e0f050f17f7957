package lorriren.model.cache;

import android.content.Context;

import com.b.a.c.c.ap;
import com.b.a.c.c.ar;
import com.b.a.c.c.ay;

import java.io.InputStream;

class QueryLoaderFactory implements ar<ThumbModel, InputStream> {
    @Override public ap<ThumbModel, InputStream> a(Context context, ay multiFactory) {
        // Builds a new ThumbLoaderFactory2 on each call for ThumbModel sources.
        return new ThumbLoaderFactory2();
    }
}
