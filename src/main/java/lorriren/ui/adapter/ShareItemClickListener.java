/*
 * Dispatches a tap on a share row by its ContactListItem type. Type 9 signals contactSubject and
 * logs onStreamShareWeichat, 10 signals shareSubject and logs onStreamShareQQ, and 11 signals
 * inviteSubject.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.util.analytics.Analytics;

class ShareItemClickListener implements View.OnClickListener {
  final SelectContactAdapter$ShareViewHolder holder;
  final ContactListItem item;

  ShareItemClickListener(SelectContactAdapter$ShareViewHolder holder, ContactListItem item) {
    this.holder = holder;
    this.item = item;
  }

  public void onClick(View view) {
    switch(this.item.type) {
      case 9:
        this.holder.adapter.contactSubject.onNext((Void)null);
        Analytics.onStreamShareWeichat("Stream");
        break;
      case 10:
        this.holder.adapter.shareSubject.onNext((Void)null);
        Analytics.onStreamShareQQ("Stream");
        break;
      case 11:
        // Type 11 is not logged, and any other type does nothing.
        this.holder.adapter.inviteSubject.onNext((Void)null);
    }

  }
}
