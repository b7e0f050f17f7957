/*
 * Confirms encrypting a set of media before passing it on. On subscription it copies the items
 * into a list and picks a singular or count-based title. It then shows a dialog whose
 * EncryptPhotosCallback emits that list on confirm.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class EncryptPhotosAction implements OnSubscribe<Collection<Media>> {
  final Collection<Media> items;
  final Context context;

  EncryptPhotosAction(Collection<Media> items, Context context) {
    this.items = items;
    this.context = context;
  }

  @Override
  public void call(Subscriber<? super Collection<Media>> collectionSubscriber) {
    showEncryptPhotosDialog(collectionSubscriber);
  }

  public void showEncryptPhotosDialog(Subscriber<? super Collection<Media>> subscriber) {
    // The subscriber receives this new list, so later adds or removes on the caller's collection
    // do not change what is emitted.
    List<Media> list = new ArrayList<>(this.items);
    // With no items, no dialog is shown and the subscriber receives neither a value nor
    // completion.
    if (list.size() > 0) {
      String encrypted = context.getString(R.string.encrypted_photo_single);
      if (list.size() > 1) {
        // Example: 3 items select the plural string formatted with 3; exactly 1 item keeps the
        // single-photo title.
        encrypted = context.getString(R.string.encrypted_multiple_photo, Integer.valueOf(list.size()));
      }
      MaterialDialog.Builder builder = new MaterialDialog.Builder(context).title(encrypted).content(R.string.encrypt_media_content).positiveText(R.string.encrypted).negativeText(R.string.cancel).callback(new EncryptPhotosCallback(this, subscriber, list));
      builder.build().show();
    }
  }
}
