/*
 * Lists contacts for inviting and filters them by a search string. setContacts stores a read-only
 * copy, hands it to the search box if one is set, and refilters with the last query.
 * filterContacts rebuilds the row list and notifies the RecyclerView. Each bound contact row wires
 * its invite button to a listener holding that row.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.model.data.SecretDigit;
import lorriren.ui.widget.FuzzyGrepSearchBox;
import lorriren.ui.widget.decoration.HighlightSpanBuilder;

import rx.Observable;
import rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InviteContactAdapter extends RecyclerView.Adapter {

  PublishSubject<SecretDigit> contactsSubject = PublishSubject.create();

  List<SecretDigit> contacts = Collections.emptyList();
  List<InviteContactItem> rows = Collections.emptyList();
  private HighlightSpanBuilder highlighter;
  private String query;

  public InviteContactAdapter(Context context) {
    highlighter = new HighlightSpanBuilder(context.getResources().getColor(R.color.accent));
  }

  public void setContacts(List<SecretDigit> contacts) {
    // A null list keeps the previous contacts but still reapplies the current query.
    if (contacts != null) {
      this.contacts = Collections.unmodifiableList(new ArrayList<>(contacts));
      // setSearchBox must be called before setContacts for the box to receive data. A box set
      // later gets nothing until the next setContacts call.
      if (searchBox != null) {
        searchBox.setData(null, this.contacts, new InviteContactListener(
            InviteContactAdapter.this));
      }
    }
    filterContacts(query);
  }

  public Observable<SecretDigit> getContactsSubject() {
    return contactsSubject;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType 1 builds a contact row and viewType 2 builds a NeedCompetenceViewHolder.
    return viewType == 1 ? new InviteContactAdapter$ContactViewHolder(parent)
        : viewType == 2 ? new NeedCompetenceViewHolder(this, parent)
            : null;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
    final InviteContactItem row = rows.get(pos);

    if (holder instanceof InviteContactAdapter$ContactViewHolder) {
      InviteContactAdapter$ContactViewHolder vh = (InviteContactAdapter$ContactViewHolder) holder;
      vh.bind(highlighter, row.contact, query);
      vh.inviteBtn.setOnClickListener(new InviteContactClickListener(this, row));
    } else if (holder instanceof NeedCompetenceViewHolder) {
    }
  }

  @Override public int getItemCount() {
    return rows.size();
  }

  @Override public int getItemViewType(int position) {
    return rows.get(position).type;
  }

  private FuzzyGrepSearchBox searchBox;

  public void setSearchBox(FuzzyGrepSearchBox searchBox) {
    this.searchBox = searchBox;
  }

  public void filterContacts(String query) {
    List<InviteContactItem> rows = new ArrayList<>();
    this.query = query;

    if (TextUtils.isEmpty(query)) {
      for (SecretDigit contact : contacts) {
        rows.add(InviteContactItem.ofContact(contact));
      }
    } else {
      for (SecretDigit contact : contacts) {
        // The match is a plain substring test on label or secret, so case must match exactly.
        if (contact.label.contains(query) || contact.secret.contains(query)) {
          rows.add(InviteContactItem.ofContact(contact));
        }
      }
    }
    // The invite row is added only when there are no contacts at all. With three contacts and a
    // query that matches none of them, rows stays empty.
    if(contacts.size() == 0) {
      rows.add(InviteContactItem.ofInvite());
    }
    this.rows = rows;

    notifyDataSetChanged();
  }
}
