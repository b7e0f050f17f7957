/*
 * Glide factory that maps ThumbModel to a new ThumbLoaderFactory2 loader on each build call.
 * Teardown has nothing to release.
 */
package lorriren.model.cache;

import android.content.Context;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

class QueryLoaderFactory implements ModelLoaderFactory<ThumbModel, InputStream> {
    @Override public ModelLoader<ThumbModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new ThumbLoaderFactory2();
    }

    @Override public void teardown() {
    }
}
