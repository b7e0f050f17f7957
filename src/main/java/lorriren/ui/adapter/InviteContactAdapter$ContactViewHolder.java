/*
 * Holds one contact row from item_invite_contact and fills it from a SecretDigit, highlighting the
 * search query in both text lines.
 */
package lorriren.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.SecretDigit;
import lorriren.ui.widget.InflatedViewHolder;
import lorriren.ui.widget.decoration.HighlightSpanBuilder;

class InviteContactAdapter$ContactViewHolder extends InflatedViewHolder {

  @Bind(R.id.name) TextView name;
  @Bind(R.id.extra) TextView extra;
  @Bind(R.id.invite) View inviteBtn;

  public InviteContactAdapter$ContactViewHolder(ViewGroup parent) {
    super(parent, R.layout.item_invite_contact);
    ButterKnife.bind(this, itemView);
  }

  public void bind(HighlightSpanBuilder highlighter, SecretDigit contact, String query) {
    name.setText(contact.label);
    extra.setText(contact.secret);
    // Plain text is set first on every bind, so a recycled row loses old highlights when the query
    // is empty. With a query, both texts are replaced by highlighted copies.
    if (!TextUtils.isEmpty(query)) {
      name.setText(highlighter.highlight(contact.label, query));
      extra.setText(highlighter.highlight(contact.secret, query));
    }
  }
}
