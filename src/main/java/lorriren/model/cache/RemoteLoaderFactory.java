package lorriren.model.cache;

import android.content.Context;

import com.b.a.c.c.ap;
import com.b.a.c.c.ar;
import com.b.a.c.c.ay;

import java.io.InputStream;

class RemoteLoaderFactory implements ar<OriginalModel, InputStream> {
    @Override public ap<OriginalModel, InputStream> a(
        Context context, ay multiFactory) {
        // Builds a new OriginalLoaderFactory on each call for OriginalModel sources.
        return new OriginalLoaderFactory();
    }
}
