/*
 * Glide ModelLoader that accepts every OriginalModel. It pairs an OriginalKey for the cache lookup
 * with an OriginalFetcher for the data. The fetcher gets the App singleton as its context, so the
 * loader holds no state of its own.
 */
package lorriren.model.cache;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import lorriren.App;

import java.io.InputStream;

public class OriginalLoaderFactory implements ModelLoader<OriginalModel, InputStream> {

	@Nullable
	@Override
	public ModelLoader.LoadData<InputStream> buildLoadData(OriginalModel originalModel, int width, int height, Options options) {
		return new ModelLoader.LoadData<>(new OriginalKey(originalModel.media), createFetcher(originalModel, width, height));
	}

	@Override
	public boolean handles(OriginalModel originalModel) {
		return true;
	}

	public DataFetcher<InputStream> createFetcher(OriginalModel model, int width, int height) {
		App app = App.getInstance();
		return new OriginalFetcher(app, model.media, width, height);
	}
}
