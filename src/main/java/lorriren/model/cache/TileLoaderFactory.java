package lorriren.model.cache;

import android.content.Context;

import com.b.a.c.c.ap;
import com.b.a.c.c.ar;
import com.b.a.c.c.ay;

import java.io.InputStream;

class TileLoaderFactory implements ar<LongRange, InputStream> {
    @Override public ap<LongRange, InputStream> a(Context context, ay multiFactory) {
        // Builds a new NullTileLoader on each call for LongRange sources.
        return new NullTileLoader();
    }
}
