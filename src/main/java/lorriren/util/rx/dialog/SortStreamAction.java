/*
 * Shows a single-choice list of two sort options with one entry preselected, acting as the
 * subscribe step of an RxJava Observable of Integer. SortStreamItemCallback emits the index the
 * user picks.
 */
package lorriren.util.rx.dialog;

import android.app.Activity;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class SortStreamAction implements OnSubscribe {

    final Activity activity;
    /**
     * Index of the preselected item. 0 is the first option and 1 the second, following the order
     * of the array built below.
     */
    final int selected;

    SortStreamAction(Activity activity, int selected) {
        super();
        this.activity = activity;
        this.selected = selected;
    }

    @Override
    public void call(Object t) {
        showSortStream((rx.Subscriber) t);
    }

    public void showSortStream(rx.Subscriber<? super Integer> subscriber) {
        new MaterialDialog.Builder(this.activity).items(
            new CharSequence[] {
                    activity.getString(R.string.sort_stream_by_generate),
                    activity.getString(R.string.sort_stream_by_create)
            }).title(R.string.sort_stream).itemsCallbackSingleChoice(selected, new SortStreamItemCallback(this, subscriber)).build().show();
    }
}
