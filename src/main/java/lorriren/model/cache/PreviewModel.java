/*
 * Wraps a single Media in a public mutable field as a load model.
 */
package lorriren.model.cache;

import lorriren.model.data.Media;

public class PreviewModel {
	public Media media;

	public PreviewModel(Media media) {
		this.media = media;
	}
}
