/*
 * Shows a list dialog with male and female options on subscription; SexSelectCallback maps the
 * tapped row to an integer code and emits it with completion.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class SexPickerAction implements OnSubscribe<Integer> {
  final Context context;

  SexPickerAction(Context context) {
    this.context = context;
  }

  @Override
  public void call(Subscriber<? super Integer> integerSubscriber) {
    showSexDialog(integerSubscriber);
  }

  public void showSexDialog(final Subscriber<? super Integer> subscriber) {
    // Option order matters: the callback maps row 0 to 1 and row 1 to 2, so reordering this array
    // changes the emitted codes.
    String[] sexOptions = {context.getString(R.string.sex_male), context.getString(R.string.sex_female)};
    new MaterialDialog.Builder(context).title(R.string.personal_sex).items(sexOptions).itemsCallback(new SexSelectCallback(this, subscriber)).build().show();
  }
}
