/*
 * Prunes mosaic sections in place. It removes every media whose md5 is already a key of the
 * presenter's selectionMap, then any section left empty. It always returns true, so as an Rx
 * filter it passes the trimmed list on.
 */
package lorriren.ui.presenter;

import android.text.TextUtils;

import lorriren.model.data.Media;
import lorriren.ui.widget.mosaic.MosaicSection;

import java.util.Iterator;
import java.util.List;

class ExistingMediaFilter implements rx.functions.Func1<List<MosaicSection>, Boolean> {
  final MediaPickResultPresenter presenter;

  ExistingMediaFilter(MediaPickResultPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public Boolean call(List<MosaicSection> sections) {
    Iterator<MosaicSection> iterator = sections.iterator();
    while (iterator.hasNext()) {
      MosaicSection section = iterator.next();

      Iterator<Media> mediaIterator = section.media.iterator();
      while (mediaIterator.hasNext()) {
        Media media = mediaIterator.next();
        // Media with a null or empty md5 are always kept, since they cannot be matched.
        if (!TextUtils.isEmpty(media.md5) && presenter.selectionMap.containsKey(media.md5)) {
          mediaIterator.remove();
        }
      }

      // Checked after the inner loop, so a section that loses all its media is removed too.
      if (section.media.size() == 0) {
        iterator.remove();
      }
    }
    return true;
  }
}
