/*
 * Sets the progress dialog message to the value received plus the total item count, using
 * save_to_lib_progress. The value is formatted through toString, so in saveToLibrary it shows the
 * running count that SaveProgressSubscriber passes on.
 */
package lorriren.action;

import android.app.ProgressDialog;
import android.content.Context;

import com.zhujing.everphotoly.R;

import java.util.List;

final class ProgressMessageAction implements rx.functions.Action1<Object> {
    final ProgressDialog dialog;
    final Context context;
    final List items;

    ProgressMessageAction(ProgressDialog dialog, Context context, List items) {
        this.dialog = dialog;
        this.context = context;
        this.items = items;
    }

    @Override
    public void call(Object integer) {
        dialog.setMessage(context.getString(R.string.save_to_lib_progress, integer.toString(), items.size()));
    }
}
