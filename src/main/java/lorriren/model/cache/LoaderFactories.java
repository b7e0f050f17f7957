/*
 * Static entry points that hand out the Glide model-loader factories, one per model type, all
 * producing InputStream data. Each call builds a new factory instance. Media, PreviewModel,
 * ThumbModel, OriginalModel and LongRange each map to their own factory class.
 */
package lorriren.model.cache;

import com.bumptech.glide.load.model.ModelLoaderFactory;

import lorriren.model.data.Media;

import java.io.InputStream;

public final class LoaderFactories {
    public static ModelLoaderFactory<Media, InputStream> createMediaLoaderFactory() {
        return new MediaLoaderFactory();
    }

    public static ModelLoaderFactory<OriginalModel, InputStream> createRemoteLoaderFactory() {
        return new RemoteLoaderFactory();
    }

    public static ModelLoaderFactory<PreviewModel, InputStream> createThumbLoaderFactory() {
        return new ThumbLoaderFactory();
    }

    public static ModelLoaderFactory<ThumbModel, InputStream> createQueryLoaderFactory() {
        return new QueryLoaderFactory();
    }

    /**
     * The loader this factory builds returns no load data for any range.
     */
    public static ModelLoaderFactory<LongRange, InputStream> createTileLoaderFactory() {
        return new TileLoaderFactory();
    }
}
