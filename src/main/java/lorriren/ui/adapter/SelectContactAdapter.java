/*
 * Builds the flat row list of a contact picker and turns each row into a view. setData stores the
 * full friend and contact lists, and setFilteredData swaps in a narrowed subset. Both call
 * rebuild, which lays out fixed head rows, then friends, then contacts, and refreshes the view.
 * getItemViewType passes each row's type to onCreateViewHolder to pick the holder class, and
 * onBindViewHolder fills it and attaches listeners that receive this adapter or its holders. The
 * selections live here, and getSelection packs them into an ActionResult.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.SessionState;
import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.select.ActionResult;
import lorriren.ui.widget.FuzzyGrepSearchBox;
import lorriren.ui.widget.InflatedViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Fetched from the App bean registry under session_state; rebuild asks it whether contacts
     * have been loaded.
     */
    private SessionState sessionState;
    /**
     * Rows in display order, indexed by adapter position. Only rebuild modifies the list, and it
     * always ends with notifyDataSetChanged.
     */
    private List<ContactListItem> items = new ArrayList<>();
    /**
     * When false, rebuild shows at most 5000 friends and appends one ofEmpty row if there are
     * more.
     */
    boolean showAll = false;
    int count;
    /**
     * Read only when the search row is bound, where a non-empty value becomes the input's hint.
     */
    private String query;
    /**
     * The lists rebuild actually shows: the full source lists after setData, or whatever
     * setFilteredData passed in.
     */
    List<User> friends;
    List<SecretDigit> contacts;
    /**
     * Read-only lists from the last setData. The search box always searches these, and the contact
     * section header depends on them even while a filter is active.
     */
    private List<User> sourceFriends;
    private List<SecretDigit> sourceContacts;
    AvatarLoader avatarLoader;

    /**
     * Checked with contains on every bind, so checkbox states survive row recycling and rebuilds.
     */
    List<User> selectedFriends = new ArrayList<>();
    List<SecretDigit> selectedContacts = new ArrayList<>();
    public rx.subjects.PublishSubject<Integer> countSubject = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> friendSubject = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> contactSubject = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> shareSubject = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> inviteSubject = rx.subjects.PublishSubject.create();

    private boolean showCurrentUser = true;
    /**
     * True while data from setFilteredData is shown; friend rows read it to decide whether to show
     * their info line.
     */
    boolean filtered = false;

    /**
     * The items list starts empty, so no rows appear until setData runs. showCurrentUser decides
     * whether rebuild adds the leading ofKind6 row.
     */
    public SelectContactAdapter(Context context, boolean showCurrentUser) {
        this.context = context;
        this.avatarLoader = new AvatarLoader(context);
        this.sessionState = (SessionState) App.getInstance().getBean("session_state");
        this.showCurrentUser = showCurrentUser;
    }

    /**
     * Clears the filter and wraps both lists in unmodifiable views, which still reflect later
     * changes the caller makes to the originals. These views become both the source and the
     * displayed lists before rebuild. This must run before setFilteredData, because rebuild reads
     * sourceContacts.
     */
    public void setData(@NonNull List<User> friends, @NonNull List<SecretDigit> contacts) {
        filtered = false;
        this.sourceFriends = Collections.unmodifiableList(friends);
        this.sourceContacts = Collections.unmodifiableList(contacts);
        this.friends = sourceFriends;
        this.contacts = sourceContacts;
        rebuild();
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getCount (){
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        InflatedViewHolder holder;
        switch (type) {
            case 1:
                holder = new SelectStreamSectionViewHolder(parent);
                break;
            case 2:
                holder = new SelectContactAdapter$FriendViewHolder(this, parent);
                break;
            case 3:
                holder = new ContactExpandViewHolder(parent);
                break;
            case 4:
                holder = new SelectContactAdapter$ContactViewHolder(this, parent);
                break;
            case 5:
                holder = new ContactSectionDividerViewHolder(parent);
                break;
            case 6:
                holder = new SelectContactAdapter$QueryFriendsViewHolder(parent);
                break;
            case 7:
                holder = new SelectContactAdapter$ContactPlaceHolder(this, parent);
                break;
            case 8:
                holder = new SelectContactNeedCompetenceHolder(this, parent);
                break;
            case 9:
            case 10:
            case 11:
                holder = new SelectContactAdapter$ShareViewHolder(this, parent);
                break;
            case 12:
                holder = new ShareSectionViewHolder(this, parent);
                break;
            default: throw new IllegalArgumentException("unknown view type of " + type);
        }
        return holder;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactListItem item = items.get(position);
        if (holder instanceof SelectContactAdapter$FriendViewHolder) {
            SelectContactAdapter$FriendViewHolder viewHolder = (SelectContactAdapter$FriendViewHolder) holder;
            User user = (User) item.data;
            viewHolder.bind(user);
            // bind just unchecked the box, and the real state comes from the selection list, so a
            // selected friend stays ticked after scrolling.
            viewHolder.checkbox.setChecked(selectedFriends.contains(user));
            viewHolder.itemView.setOnClickListener(new SelectContactFriendClickListener(this, viewHolder));
        } else if (holder instanceof SelectStreamSectionViewHolder) {
            ((SelectStreamSectionViewHolder) holder).bind(item);
        } else if (holder instanceof ContactExpandViewHolder) {
            holder.itemView.setOnClickListener(new SelectContactShowAllClickListener(this));
        }  else if (holder instanceof SelectContactAdapter$ContactViewHolder) {
            SelectContactAdapter$ContactViewHolder viewHolder = (SelectContactAdapter$ContactViewHolder) holder;
            SecretDigit contact = (SecretDigit) item.data;
            viewHolder.bind(contact);
            viewHolder.checkbox.setChecked(selectedContacts.contains(contact));
            viewHolder.itemView.setOnClickListener(new SelectContactClickListener(this, viewHolder));
        }
        else if (holder instanceof SelectContactAdapter$QueryFriendsViewHolder) {
            SelectContactAdapter$QueryFriendsViewHolder queryViewHolder = (SelectContactAdapter$QueryFriendsViewHolder) holder;
            // The row's root view must be a FuzzyGrepSearchBox, or this cast throws.
            FuzzyGrepSearchBox searchBox = (FuzzyGrepSearchBox)holder.itemView;
            // Given the unfiltered lists, so every search runs over everything from setData rather
            // than over an earlier result.
            searchBox.setData(this.sourceFriends, this.sourceContacts, new SelectContactDataListener(this));
            queryViewHolder.input.requestFocus();
            if (!TextUtils.isEmpty(query)) {
                queryViewHolder.input.setHint(query);
            }
            searchBox.setOnClickListener(new NoOpClickListener(this));
        }
        else if (holder instanceof ContactSectionDividerViewHolder) {
        }
        else if (holder instanceof SelectContactAdapter$ContactPlaceHolder) {
            SelectContactAdapter$ContactPlaceHolder contactPlaceHolder = (SelectContactAdapter$ContactPlaceHolder) holder;
            contactPlaceHolder.bindClick();
        }
        else if (holder instanceof SelectContactNeedCompetenceHolder) {
        } else if (holder instanceof SelectContactAdapter$ShareViewHolder) {
            SelectContactAdapter$ShareViewHolder shareViewHolder = (SelectContactAdapter$ShareViewHolder) holder;
            shareViewHolder.bind(item);
        } else if (holder instanceof ShareSectionViewHolder) {
        }
        else {
            throw new IllegalArgumentException("unknown view type of "  + holder.getClass());
        }
    }

    public ActionResult getSelection() {
        return ActionResult.ofMedia(selectedFriends, selectedContacts);
    }

    /**
     * Replaces only the shown lists and keeps the source lists, so the contact section header
     * still follows the full contacts.
     */
    public void setFilteredData(List<User> friends ,List<SecretDigit> contacts) {
        this.filtered = true;
        this.friends = friends;
        this.contacts = contacts;
        this.rebuild();
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public int getItemViewType(int position) {
        return items.get(position).type;
    }

    /**
     * Rebuilds all rows from scratch. Example: showCurrentUser true, three friends, no source
     * contacts and contacts not loaded gives 11 rows: ofKind6, three share rows, a divider, the
     * app_user_section header, three friends, the contact header and ofKind7. The friend/contact
     * divider is skipped because contacts is empty.
     */
    final void rebuild() {
        items.clear();
        if (showCurrentUser) {
            items.add(ContactListItem.ofKind6());
        }
        // add share items
        items.add(ContactListItem.ofKind9());
        items.add(ContactListItem.ofKind10());
        items.add(ContactListItem.ofKind11());
        items.add(ContactListItem.ofKind5());
        if (friends.size() > 0) {
            items.add(ContactListItem.ofText(context.getString(R.string.app_user_section)));
        }
        if (showAll) {
            for (User user : friends) {
                items.add(ContactListItem.ofFriend(user));
            }
        } else {
            // With 6000 friends and showAll false, this adds 5000 friend rows and one ofEmpty row.
            // With showAll true, all 6000 appear and no extra row is added. Contacts are never
            // capped.
            for (int i = 0; i < Math.min(5000, friends.size()); i++){
                User user = friends.get(i);
                items.add(ContactListItem.ofFriend(user));
            }
            if (friends.size() > 5000) {
                items.add(ContactListItem.ofEmpty());
            }
        }
        if (friends.size() > 0 && contacts.size() > 0) {
            items.add(ContactListItem.ofKind5());
        }

        // the contact section depends on the unfiltered contacts
        if (sourceContacts.size() > 0) {
            String appContactSection = context.getString(R.string.face_target_section_contact);
            items.add(ContactListItem.ofText(appContactSection));
        }

        // With no source contacts, the header is followed by ofKind7 while the session reports
        // contacts not loaded, and by ofKind8 otherwise.
        if (sourceContacts.size() == 0) {
            String appContactSection = context.getString(R.string.face_target_section_contact);
            items.add(ContactListItem.ofText(appContactSection));
            if (!sessionState.isLoadContact()) {
                items.add(ContactListItem.ofKind7());
            } else {
                items.add(ContactListItem.ofKind8());
            }
        }

        for (SecretDigit contact : contacts) {
            items.add(ContactListItem.ofContact(contact));
        }
        notifyDataSetChanged();
    }
}
