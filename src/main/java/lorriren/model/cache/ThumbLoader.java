package lorriren.model.cache;

import android.support.annotation.Nullable;

import com.b.a.c.a.b_2;
import com.b.a.c.c.ap;
import com.b.a.c.c.aq;
import com.b.a.c.j;

import lorriren.App;

import java.io.InputStream;

/**
 * Loads sized thumbnails for PreviewModel. The key uses only model.media, so all requested sizes
 * of one media share one key.
 */
public class ThumbLoader implements ap<PreviewModel, InputStream> {
    public b_2<InputStream> createFetcher(PreviewModel model, int width, int height) {
        return new SizedThumbFetcher(App.getInstance(),
            model.media, width, height);
    }

    @Nullable @Override
    public aq<InputStream> a(PreviewModel model, int width, int height, j options) {
        return new aq<>(new SizedThumbKey(model.media),
            createFetcher(model, width, height));
    }

    /**
     * Accepts every model.
     */
    @Override public boolean a(PreviewModel model) {
        return true;
    }
}
