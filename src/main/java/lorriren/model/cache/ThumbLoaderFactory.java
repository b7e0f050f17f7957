/*
 * Glide factory that returns a new, stateless ThumbLoader on each build call. Teardown has nothing
 * to release.
 */
package lorriren.model.cache;

import android.content.Context;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

class ThumbLoaderFactory implements ModelLoaderFactory<PreviewModel, InputStream> {
    @Override public ModelLoader<PreviewModel, InputStream> build(
        MultiModelLoaderFactory multiFactory) {
        return new ThumbLoader();
    }

    @Override public void teardown() {
    }
}
