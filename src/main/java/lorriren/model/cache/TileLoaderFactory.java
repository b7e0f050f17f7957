/*
 * Glide factory that returns a new NullTileLoader on each build call. Teardown has nothing to
 * release.
 */
package lorriren.model.cache;

import android.content.Context;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

class TileLoaderFactory implements ModelLoaderFactory<LongRange, InputStream> {
    @Override public ModelLoader<LongRange, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new NullTileLoader();
    }

    @Override public void teardown() {
    }
}
