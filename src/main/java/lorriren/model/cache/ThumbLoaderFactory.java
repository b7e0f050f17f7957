package lorriren.model.cache;

import android.content.Context;

import com.b.a.c.c.ap;
import com.b.a.c.c.ar;
import com.b.a.c.c.ay;

import java.io.InputStream;

class ThumbLoaderFactory implements ar<PreviewModel, InputStream> {
    @Override public ap<PreviewModel, InputStream> a(
        Context context, ay multiFactory) {
        // Builds a new ThumbLoader on each call for PreviewModel sources.
        return new ThumbLoader();
    }
}
