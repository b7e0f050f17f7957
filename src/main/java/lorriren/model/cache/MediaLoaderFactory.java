package lorriren.model.cache;

import android.content.Context;

import com.b.a.c.c.ap;
import com.b.a.c.c.ar;
import com.b.a.c.c.ay;

import lorriren.model.data.Media;

import java.io.InputStream;

class MediaLoaderFactory implements ar<Media, InputStream> {
    @Override public ap<Media, InputStream> a(Context context, ay multiFactory) {
        // Builds a new MediaLoader on each call for plain Media sources.
        return new MediaLoader();
    }
}
