/*
 * Confirms removing media items. When the collection is non-null and non-empty, subscribing shows
 * a dialog titled with the item count, and RemovePhotosCallback emits the original collection on
 * confirm.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import lorriren.model.data.MediaItem;

import java.util.Collection;

final class RemovePhotosAction implements OnSubscribe<Collection<MediaItem>> {
  final Collection<MediaItem> items;
  final Context context;

  RemovePhotosAction(Collection<MediaItem> items, Context context) {
    this.items = items;
    this.context = context;
  }

  @Override
  public void call(Subscriber<? super Collection<MediaItem>> collectionSubscriber) {
    showRemovePhotosDialog(collectionSubscriber);
  }

  public void showRemovePhotosDialog(final Subscriber<? super Collection<MediaItem>> subscriber) {
    // A null or empty collection shows nothing and leaves the subscriber without a value or
    // completion.
    if (this.items != null && this.items.size() > 0) {
      // The count is formatted into the title; for example, 4 items produce the remove_photo_title
      // string filled with 4.
      MaterialDialog.Builder builder = new MaterialDialog.Builder(context).title(context.getString(R.string.remove_photo_title, Integer.valueOf(this.items.size()))).content(R.string.remove_photo_content).positiveText(R.string.remove).negativeText(R.string.cancel).callback(new RemovePhotosCallback(this, subscriber));
      builder.build().show();
    }
  }
}
