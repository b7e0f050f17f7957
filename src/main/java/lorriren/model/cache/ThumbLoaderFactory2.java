/*
 * Glide ModelLoader that accepts every ThumbModel, keys it with ThumbKey2 and fetches it with
 * ThumbFetcher2. The fetcher gets the App singleton as its context, and Glide's width and height
 * are passed on unchanged.
 */
package lorriren.model.cache;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import lorriren.App;

import java.io.InputStream;

public class ThumbLoaderFactory2 implements ModelLoader<ThumbModel, InputStream> {

    public DataFetcher<InputStream> createFetcher(ThumbModel model, int width, int height) {
        App app = App.getInstance();
        return new ThumbFetcher2(app, model.media, width, height);
    }

    @Nullable
    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(ThumbModel model, int width, int height, Options options) {
        return new ModelLoader.LoadData<>(new ThumbKey2(model.media), createFetcher(model, width, height));
    }

    @Override
    public boolean handles(ThumbModel model) {
        return true;
    }
}
