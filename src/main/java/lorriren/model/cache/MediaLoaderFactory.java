/*
 * Glide factory that returns a new, stateless MediaLoader on each build call. Teardown has nothing
 * to release.
 */
package lorriren.model.cache;

import android.content.Context;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import lorriren.model.data.Media;

import java.io.InputStream;

class MediaLoaderFactory implements ModelLoaderFactory<Media, InputStream> {
    @Override public ModelLoader<Media, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new MediaLoader();
    }

    @Override public void teardown() {
    }
}
