/*
 * Builds the new-stream dialog: a name field, an optional join button and create/cancel actions,
 * all reporting to one subscriber as StreamResult values. NewStreamCallback handles the buttons,
 * NewStreamCancelListener handles dismissal by cancel, and JoinStreamClickListener handles join.
 * The create button starts disabled, and an EnableOnTextWatcher on the name field receives that
 * button.
 */
package lorriren.util.rx.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.zhujing.everphotoly.R;

final class NewStreamAction implements OnSubscribe<StreamResult> {
  final Context context;
  final boolean allowJoin;

  NewStreamAction(Context context, boolean allowJoin) {
    this.context = context;
    this.allowJoin = allowJoin;
  }

  @Override
  public void call(Subscriber<? super StreamResult> streamResultSubscriber) {
    showNewStreamDialog(streamResultSubscriber);
  }

  public void showNewStreamDialog(final Subscriber<? super StreamResult> subscriber) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(this.context).title(R.string.new_stream).customView(R.layout.dialog_new_stream, true).positiveText(R.string.create).negativeText(R.string.cancel).cancelListener(new NewStreamCancelListener(this, subscriber)).callback(new NewStreamCallback(this, subscriber));
    MaterialDialog dialog = builder.build();
    RxDialogs.configureSoftInput(dialog);
    View view = dialog.getCustomView();
    // Without a custom view, none of the join or watcher wiring happens, but the dialog is still
    // shown.
    if (view != null) {
      final EditText nameEdit = (EditText) view.findViewById(R.id.name_edit);
      View joinButton = view.findViewById(R.id.join_btn);
      if (this.allowJoin) {
        // 0 and 8 are View.VISIBLE and View.GONE, so the join button only takes up space when
        // allowJoin is true.
        joinButton.setVisibility(0);
        joinButton.setOnClickListener(new JoinStreamClickListener(this, dialog, subscriber));
      } else {
        joinButton.setVisibility(8);
      }
      MDButton positive = dialog.getActionButton(DialogAction.POSITIVE);
      nameEdit.addTextChangedListener(new EnableOnTextWatcher(this, positive));
    }
    // The positive button is disabled only after show(), so the dialog opens with create turned
    // off; the null check covers a dialog that has no such button.
    dialog.show();
    View positive2 = dialog.getActionButton(DialogAction.POSITIVE);
    if (positive2 != null) {
      positive2.setEnabled(false);
    }
  }
}
