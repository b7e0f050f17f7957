/*
 * Glide loader for PreviewModel that unwraps model.media, keys it with SizedThumbKey and fetches
 * it with a SizedThumbFetcher given the requested width and height. It accepts every PreviewModel,
 * but keying throws for media types that SizedThumbKey does not know.
 */
package lorriren.model.cache;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.Options;

import lorriren.App;

import java.io.InputStream;

public class ThumbLoader implements ModelLoader<PreviewModel, InputStream> {
    public DataFetcher<InputStream> createFetcher(PreviewModel model, int width, int height) {
        return new SizedThumbFetcher(App.getInstance(),
            model.media, width, height);
    }

    @Nullable @Override
    public LoadData<InputStream> buildLoadData(PreviewModel model, int width, int height, Options options) {
        return new LoadData<>(new SizedThumbKey(model.media),
            createFetcher(model, width, height));
    }

    @Override public boolean handles(PreviewModel model) {
        return true;
    }
}
