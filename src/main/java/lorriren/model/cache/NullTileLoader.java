package lorriren.model.cache;

import android.support.annotation.Nullable;

import com.b.a.c.c.ap;
import com.b.a.c.c.aq;
import com.b.a.c.j;

import java.io.InputStream;

/**
 * Accepts every range but returns null for each, so no tile is ever loaded.
 */
public class NullTileLoader implements ap<LongRange, InputStream> {
    @Nullable @Override
    public aq<InputStream> a(LongRange model, int width, int height, j options) {
        return null;
    }

    @Override public boolean a(LongRange model) {
        return true;
    }
}
