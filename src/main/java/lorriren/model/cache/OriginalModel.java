/*
 * Wraps a Media as the model type that OriginalLoaderFactory loads.
 */
package lorriren.model.cache;

import lorriren.model.data.Media;

public class OriginalModel {
	public Media media;

	public OriginalModel(Media media) {
		this.media = media;
	}
}
