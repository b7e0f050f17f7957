/*
 * Glide loader that accepts every LongRange model but returns no load data, so no fetcher is ever
 * created for a range.
 */
package lorriren.model.cache;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.Options;

import java.io.InputStream;

public class NullTileLoader implements ModelLoader<LongRange, InputStream> {
    @Nullable @Override
    public LoadData<InputStream> buildLoadData(LongRange model, int width, int height, Options options) {
        return null;
    }

    @Override public boolean handles(LongRange model) {
        return true;
    }
}
