package lorriren.model.cache;

import android.support.annotation.Nullable;

import com.b.a.c.a.b_2;
import com.b.a.c.c.ap;
import com.b.a.c.c.aq;
import com.b.a.c.j;

import lorriren.App;
import lorriren.model.data.Media;

import java.io.InputStream;

/**
 * Loads plain Media models through ThumbFetcher. The key comes from ThumbKey, so width and height
 * don't change it.
 */
public class MediaLoader implements ap<Media, InputStream> {
    public b_2<InputStream> createFetcher(Media model, int width, int height) {
        return new ThumbFetcher(App.getInstance(),
            model, width, height);
    }

    @Nullable @Override
    public aq<InputStream> a(Media model, int width, int height, j options) {
        return new aq<>(new ThumbKey(model),
            createFetcher(model, width, height));
    }

    /**
     * Accepts every model.
     */
    @Override public boolean a(Media model) {
        return true;
    }
}
