/*
 * Adapter for the invite list that turns filter state into displayed rows. setContacts and
 * setUsers store the input and call applyFilter, which rebuilds items from the contacts matching
 * the current query, adds an empty marker row when there are no contacts, and notifies the list.
 * Each item's type picks the holder, and binding attaches invite click listeners that receive this
 * adapter and the item.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import rx.Observable;
import rx.subjects.PublishSubject;

import com.zhujing.everphotoly.R;

import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.widget.decoration.HighlightSpanBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StreamInviteContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private AvatarLoader imageLoader;
  private List<InviteContactItem2> items;

  // filter state
  private String query;
  private List<SecretDigit> contacts;
  private List<User> users;
  private HighlightSpanBuilder highlighter;

  // subscribes
  PublishSubject<SecretDigit> contactSelection = PublishSubject.create();
  PublishSubject<User> userSelection = PublishSubject.create();

  /**
   * All lists start empty rather than null, so counting and filtering work before any data
   * arrives.
   */
  public StreamInviteContactAdapter(Context context) {
    imageLoader = new AvatarLoader(context);
    contacts = Collections.emptyList();
    users = Collections.emptyList();
    items = Collections.emptyList();
    highlighter = new HighlightSpanBuilder(context.getResources().getColor(R.color.accent));
  }

  public void setContacts(List<SecretDigit> data) {
    if (data != null) {
      // Null input keeps the previous list; otherwise a read-only copy is stored, so later changes
      // to the caller's list do not reach the adapter.
      this.contacts = Collections.unmodifiableList(new ArrayList<>(data));
    }
    // Reapplying the stored query shows the new data under the current search.
    applyFilter(query);
  }

  public void setUsers(List<User> users) {
    if (users != null) {
      this.users = Collections.unmodifiableList(new ArrayList<>(users));
    }
    applyFilter(query);
  }

  public Observable<SecretDigit> getContactSelection() {
    return contactSelection;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Type 2 makes a contact row, 1 a user row, and any other type falls back to
    // InviteContactViewHolder.
    if (viewType == 2) {
      return new StreamInviteContactAdapter$ContactViewHolder(parent);
    } else if (viewType == 1) {
      return new StreamInviteContactAdapter$UserViewHolder(parent);
    }

    return new InviteContactViewHolder(this, parent);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    InviteContactItem2 item = items.get(position);
    if (holder instanceof StreamInviteContactAdapter$UserViewHolder) {
      StreamInviteContactAdapter$UserViewHolder viewHolder = (StreamInviteContactAdapter$UserViewHolder) holder;
      viewHolder.bindUser(imageLoader, item.media);
      viewHolder.inviteBtn.setOnClickListener(new InviteContactClickListener2(this, item));
    } else if (holder instanceof StreamInviteContactAdapter$ContactViewHolder) {
      StreamInviteContactAdapter$ContactViewHolder contactViewHolder = (StreamInviteContactAdapter$ContactViewHolder) holder;
      contactViewHolder.bindContact(highlighter, item.contact, query);
      contactViewHolder.inviteBtn.setOnClickListener(new InviteAddClickListener(this, item));
    } else if (holder instanceof InviteContactViewHolder) {
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).type;
  }

  public void applyFilter(String query) {
    List<InviteContactItem2> result = new ArrayList<>();

    this.query = query;

    // An empty or null query keeps every contact; otherwise a contact matches when its label or
    // secret contains the query case-sensitively, e.g. "an" matches "Jane" but not "ANNA".
    if (TextUtils.isEmpty(query)) {
      for (SecretDigit contact: contacts) {
        result.add(InviteContactItem2.ofContact(contact));
      }
    } else {
      for (SecretDigit contact : contacts) {
        if (contact.label.contains(query) || contact.secret.contains(query)) {
          result.add(InviteContactItem2.ofContact(contact));
        }
      }
    }

    // add none data
    if (contacts.size() == 0) {
      // With no contacts at all, items becomes a single empty-marker row; if contacts exist but
      // none match, no rows remain.
      result.add(InviteContactItem2.ofEmpty());
    }

    items = result;
    notifyDataSetChanged();
  }
}
