/*
 * Handles a tap on a message row. It first clears the album's favorite mark and its visual cues,
 * then routes the tap by the album's count: it either emits the access id on clickSubject, or
 * emits the album on selectSubject, with a toast instead when the album has no items.
 */
package lorriren.ui.adapter;

import android.view.View;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Album;
import solid.e.ToastUtils;

class MessageClickListener implements View.OnClickListener {
    final MessageAdapter$ContentViewHolder holder;
    final Album item;
    final rx.subjects.PublishSubject clickSubject;
    final rx.subjects.PublishSubject selectSubject;

    MessageClickListener(MessageAdapter$ContentViewHolder holder, Album item, rx.subjects.PublishSubject clickSubject, rx.subjects.PublishSubject selectSubject) {
        this.holder = holder;
        this.item = item;
        this.clickSubject = clickSubject;
        this.selectSubject = selectSubject;
    }

    @Override
    public void onClick(View view) {
        // Clearing happens before routing, so the row shows as seen even when the tap ends in the
        // toast.
        if (item.favorite) {
            item.favorite = false;
            holder.time.setSelected(false);
            holder.newFlag.setVisibility(View.GONE);
        }
        // Counts 1 and 4 go by access id; any other count needs a non-empty items list to be
        // selected.
        if (item.count == 1 || item.count == 4) {
            // With no access object nothing is emitted.
            if (item.access != null) {
                clickSubject.onNext(item.access.id);
            }
        } else {
            if (item.items == null || item.items.size() == 0) {
                ToastUtils.showToast(holder.context, holder.context.getString(R.string.photo_unreachable));
            } else {
                selectSubject.onNext(item);
            }
        }

    }
}
