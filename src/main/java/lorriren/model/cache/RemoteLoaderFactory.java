/*
 * Glide factory that maps OriginalModel to InputStream by returning a new OriginalLoaderFactory on
 * each build call. Teardown releases nothing.
 */
package lorriren.model.cache;

import android.content.Context;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

class RemoteLoaderFactory implements ModelLoaderFactory<OriginalModel, InputStream> {
    @Override public ModelLoader<OriginalModel, InputStream> build(
        MultiModelLoaderFactory multiFactory) {
        return new OriginalLoaderFactory();
    }

    @Override public void teardown() {
    }
}
