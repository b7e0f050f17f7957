package lorriren.model.cache;

import com.b.a.c.c.ar;

import lorriren.model.data.Media;

import java.io.InputStream;

/**
 * Each call returns a new factory for one model type. Tile ranges get a loader that always returns
 * null.
 */
public final class LoaderFactories {
    public static ar<Media, InputStream> createMediaLoaderFactory() {
        return new MediaLoaderFactory();
    }

    public static ar<OriginalModel, InputStream> createRemoteLoaderFactory() {
        return new RemoteLoaderFactory();
    }

    public static ar<PreviewModel, InputStream> createThumbLoaderFactory() {
        return new ThumbLoaderFactory();
    }

    public static ar<ThumbModel, InputStream> createQueryLoaderFactory() {
        return new QueryLoaderFactory();
    }

    public static ar<LongRange, InputStream> createTileLoaderFactory() {
        return new TileLoaderFactory();
    }
}
