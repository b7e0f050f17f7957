/*
 * Shows the outcome of a forward as a toast: call casts its argument to SelectionCounts, and
 * showForwardResult chooses one of four string resources depending on which of selected and total
 * are zero.
 */
package lorriren.ui.loader;

import rx.functions.Action1;

import com.zhujing.everphotoly.R;

import lorriren.ui.select.SelectionCounts;

import solid.e.ToastUtils;

class ForwardResultHandler implements Action1 {
    final StreamActionFactory owner;

    ForwardResultHandler(StreamActionFactory owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        showForwardResult((SelectionCounts) o);
    }

    public void showForwardResult(SelectionCounts counts) {
        // Only the both-zero case uses a short toast with a fixed string; the others format
        // counts, so selected=0, total=2 gives forward_success_fail_part with 2. A negative count
        // falls through to the last branch.
        if (counts.selected == 0 && counts.total == 0) {
            ToastUtils.showToast(owner.context, R.string.forward_success);
        } else if (counts.selected > 0 && counts.total == 0) {
            ToastUtils.showLongToast(owner.context,
                    owner.context.getString(R.string.forward_success_exist_part, counts.selected));
        } else if (counts.selected == 0 && counts.total > 0) {
            ToastUtils.showLongToast(owner.context,
                    owner.context.getString(R.string.forward_success_fail_part, counts.total));
        } else {
            ToastUtils.showLongToast(owner.context,
                    owner.context.getString(R.string.forward_success_exist_and_fail_part,
                            counts.selected, counts.total));
        }
    }
}
