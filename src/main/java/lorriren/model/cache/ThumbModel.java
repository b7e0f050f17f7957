/*
 * Wraps a Media as the model type that ThumbLoaderFactory2 loads.
 */
package lorriren.model.cache;

import lorriren.model.data.Media;

public class ThumbModel {
	public Media media;

	public ThumbModel(Media media) {
		this.media = media;
	}
}
