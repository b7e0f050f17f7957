package lorriren.util.rx.dialog;

import android.app.Activity;

import c.h_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

final class SortStreamAction implements h_2 {

    final Activity activity;
    final int selected;

    SortStreamAction(Activity activity, int selected) {
        super();
        this.activity = activity;
        this.selected = selected;
    }

    @Override
    public void call(Object t) {
        showSortStream((c.p) t);
    }

    public void showSortStream(c.p<? super Integer> subscriber) {
        // The position that SortStreamItemCallback passes on indexes this array. Position 0 is
        // sort_stream_by_generate and 1 is sort_stream_by_create.
        new MaterialDialog.Builder(this.activity).a(
            new CharSequence[] {
                    activity.getString(R.string.sort_stream_by_generate),
                    activity.getString(R.string.sort_stream_by_create)
            }).a(R.string.sort_stream).a(selected, new SortStreamItemCallback(this, subscriber)).b().show();
    }
}
