/*
 * Shows the outcome of an add as a toast: call casts its argument to SelectionCounts, and
 * showAddResult picks one of four string resources by whether selected and total are zero.
 */
package lorriren.ui.loader;

import rx.functions.Action1;

import com.zhujing.everphotoly.R;

import lorriren.ui.select.SelectionCounts;

import solid.e.ToastUtils;

class AddResultHandler implements Action1 {
    final StreamActionFactory owner;

    AddResultHandler(StreamActionFactory owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        showAddResult((SelectionCounts) o);
    }

    public void showAddResult(SelectionCounts counts) {
        // Only the both-zero case uses a short toast with a fixed string; the other cases format
        // the counts, so selected=3, total=0 gives add_success_exist_part with 3. A negative count
        // matches none of the zero tests and falls to the last branch.
        if (counts.selected == 0 && counts.total == 0) {
            ToastUtils.showToast(owner.context, R.string.add_success);
        } else if (counts.selected > 0 && counts.total == 0) {
            ToastUtils.showLongToast(owner.context,
                    owner.context.getString(R.string.add_success_exist_part, counts.selected));
        } else if (counts.selected == 0 && counts.total > 0) {
            ToastUtils.showLongToast(owner.context,
                    owner.context.getString(R.string.add_success_fail_part, counts.total));
        } else {
            ToastUtils.showLongToast(owner.context,
                    owner.context.getString(R.string.add_success_exist_and_fail_part,
                            counts.selected, counts.total));
        }
    }
}
