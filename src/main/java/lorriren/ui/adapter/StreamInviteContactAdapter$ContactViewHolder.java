/*
 * Row holder for a contact entry in the invite list: it shows the contact's label and secret, and
 * when a query is present replaces both with versions in which the highlighter marks the query
 * text.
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

class StreamInviteContactAdapter$ContactViewHolder extends InflatedViewHolder {
  @Bind(R.id.name) TextView name;
  @Bind(R.id.extra) TextView extra;
  @Bind(R.id.invite) View inviteBtn;

  public StreamInviteContactAdapter$ContactViewHolder(ViewGroup parent) {
    super(parent, R.layout.item_invite_contact);
    ButterKnife.bind(this, itemView);
  }

  public void bindContact(HighlightSpanBuilder highlighter, SecretDigit contact, String query) {
    // Plain text is set first so the row still shows values when the query is null or empty;
    // otherwise it is overwritten below.
    name.setText(contact.label);
    extra.setText(contact.secret);

    // highlight the query string
    if (!TextUtils.isEmpty(query)) {
      name.setText(highlighter.highlight(contact.label, query));
      extra.setText(highlighter.highlight(contact.secret, query));
    }
  }
}
