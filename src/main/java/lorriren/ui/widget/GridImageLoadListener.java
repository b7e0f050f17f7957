/*
 * Once the grid view's size is known, starts one Glide preview load per media item at cellSize by
 * cellSize, each into its own GridImageTarget.
 */
package lorriren.ui.widget;

import android.view.View;

import com.bumptech.glide.RequestManager;

import lorriren.model.data.Media;
import solid.e.SizeCallback;

class GridImageLoadListener implements SizeCallback {
  final GridMediaImageView view;
  final RequestManager loader;

  GridImageLoadListener(GridMediaImageView view, RequestManager loader) {
    this.view = view;
    this.loader = loader;
  }

  @Override public void onSizeReady(View glideAnimation, int width, int height) {
    int size = view.mediaList.size();
    for (int i = 0; i < size; i++) {
      Media media = view.mediaList.get(i);
      GridImageTarget target = new GridImageTarget(this, media, i);
      // Registering the target under its md5 before loading lets it later check that it is still
      // current; a duplicate md5 replaces the earlier target.
      view.targets.put(media.md5, target);
      loader.load(media)
          .apply(view.imageLoader.getPreviewRequest().override(view.cellSize, view.cellSize))
          .into(target);
    }
  }
}
