/*
 * Glide loader for any Media model. It keys each model with ThumbKey and fetches it with a
 * ThumbFetcher bound to the application instance. Because handles returns true, it accepts every
 * Media, but building load data throws for media types that ThumbKey does not recognise.
 */
package lorriren.model.cache;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.Options;

import lorriren.App;
import lorriren.model.data.Media;

import java.io.InputStream;

public class MediaLoader implements ModelLoader<Media, InputStream> {
    public DataFetcher<InputStream> createFetcher(Media model, int width, int height) {
        return new ThumbFetcher(App.getInstance(),
            model, width, height);
    }

    @Nullable @Override
    public LoadData<InputStream> buildLoadData(Media model, int width, int height, Options options) {
        return new LoadData<>(new ThumbKey(model),
            createFetcher(model, width, height));
    }

    @Override public boolean handles(Media model) {
        return true;
    }
}
