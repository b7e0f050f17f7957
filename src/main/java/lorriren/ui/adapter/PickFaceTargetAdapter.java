/*
 * Turns three source lists (people, users and contacts) into one flat list of typed rows for a
 * RecyclerView, filtered by a text query. Both setData and setQuery lead to rebuildItems, which
 * refilters every list, adds a titled section for each non-empty result, appends optional trailing
 * rows and refreshes the view. getItemViewType reads each row's type, onCreateViewHolder maps that
 * type to a holder class, and onBindViewHolder fills the holder according to its class and
 * attaches click listeners that are given this adapter.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

import rx.Observable;
import rx.subjects.PublishSubject;
import lorriren.App;
import lorriren.model.data.Contact;
import lorriren.model.data.Person;
import lorriren.model.data.User;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.loader.SimpleAvatarLoader;
import lorriren.ui.select.FaceTarget;
import solid.e.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class PickFaceTargetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned lists filled by setData, so later changes to the caller's lists do not reach
     * them.
     */
    private List<Person> people;
    private List<User> users;
    private List<Contact> contacts;
    private List<PickFaceTarget> items;
    private AvatarLoader avatarLoader;
    private SimpleAvatarLoader simpleAvatarLoader;
    private Context context;
    /**
     * Handed out by observeSelection, and nothing in this class emits on it. As a PublishSubject,
     * it delivers only items emitted after a subscriber joins.
     */
    PublishSubject<FaceTarget> subject = PublishSubject.create();
    /**
     * Current filter text, which is null at first and lets every named entry through.
     */
    String query;

    public PickFaceTargetAdapter(Context context) {
        this.context = context;
        avatarLoader = new AvatarLoader(App.getInstance());
        simpleAvatarLoader = new SimpleAvatarLoader(App.getInstance());
        people = new ArrayList<>();
        users = new ArrayList<>();
        contacts = new ArrayList<>();
        items = new ArrayList<>();
    }

    /**
     * Replaces all three lists and rebuilds the rows. A null argument makes addAll throw a
     * NullPointerException.
     */
    public void setData(List<Person> people, List<User> users, List<Contact> contacts) {
        this.people.clear();
        this.users.clear();
        this.contacts.clear();
        this.people.addAll(people);
        this.users.addAll(users);
        this.contacts.addAll(contacts);
        rebuildItems();
    }

    public void setQuery(String query) {
        // TextUtils.equals treats two nulls as equal, so repeating the same query (null included)
        // skips the rebuild and the full refresh that comes with it.
        if (!TextUtils.equals(query, this.query)) {
            this.query = query;
            rebuildItems();
        }
    }

    public Observable<FaceTarget> observeSelection() {
        return subject;
    }

    /**
     * Builds items from scratch on every call. For example, with people Ann and Bob, no users or
     * contacts, and the query "A": only Ann matches, because matching is case-sensitive. The items
     * then become the people title, Ann, the ofHeader entry, an empty text row and the add row,
     * five rows in all.
     */
    private void rebuildItems() {
        items.clear();

        List<Person> filtedPeople = new ArrayList<>();
        for (Person person : people) {
            if (matches(person.displayName, query)) {
                filtedPeople.add(person);
            }
        }

        List<User> filtedUsers = new ArrayList<>();
        for (User user : users) {
            if (matches(user.getDisplayName(), query)) {
                filtedUsers.add(user);
            }
        }

        List<Contact> filtedContacts = new ArrayList<>();
        for (Contact contact : contacts) {
            if (matches(contact.name, query)) {
                filtedContacts.add(contact);
            }
        }

        if (filtedPeople.size() > 0) {
            items.add(PickFaceTarget.ofText(context.getString(R.string.face_target_section_people)));
            for (Person person : filtedPeople) {
                items.add(PickFaceTarget.ofPerson(person));
            }
        }

        if (filtedUsers.size() > 0) {
            items.add(PickFaceTarget.ofText(context.getString(R.string.face_target_section_user)));
            for (User user : filtedUsers) {
                // Users are wrapped with ofContact and contacts with ofTag, and onBindViewHolder
                // reads them back from item.contact and item.tag.
                items.add(PickFaceTarget.ofContact(user));
            }
        }

        if (filtedContacts.size() > 0) {
            items.add(PickFaceTarget.ofText(context.getString(R.string.face_target_section_contact)));
            for (Contact contact : filtedContacts) {
                items.add(PickFaceTarget.ofTag(contact));
            }
        }

        // This checks the unfiltered contacts list, so the ofHeader entry depends only on whether
        // any contacts were supplied, not on the query.
        if (contacts.size() == 0) {
            items.add(PickFaceTarget.ofHeader());
        }

        // A non-empty query appends the add row, with an empty text row before it whenever earlier
        // rows exist. So if nothing matches and contacts are present, the add row stands alone.
        if (!TextUtils.isEmpty(query)) {
            if (items.size() > 0) {
                items.add(PickFaceTarget.ofText(""));
            }
            items.add(PickFaceTarget.ofAdd());
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the row's type from getItemViewType, and any value outside 1 to 6 throws.
        switch (viewType) {
            case 1:
                return new PickFaceTargetAdapter$SectionItemViewHolder(parent);
            case 2:
                return new PickFaceTargetAdapter$PeopleItemViewHolder(parent);
            case 3:
                return new PickFaceTargetAdapter$UserItemViewHolder(parent);
            case 4:
                return new PickFaceTargetAdapter$ContactItemViewHolder(parent);
            case 5:
                return new SelectLastHolder(parent);
            case 6:
                return new PickFaceNeedCompetenceHolder(this, parent);
            default:
                throw new IllegalArgumentException("unknown face target view type of " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        PickFaceTarget item = items.get(position);
        // Dispatch is by holder class, not by row type, so the entry at position must carry the
        // field that class reads, such as person for people rows.
        if (h instanceof PickFaceTargetAdapter$SectionItemViewHolder) {
            PickFaceTargetAdapter$SectionItemViewHolder vh = (PickFaceTargetAdapter$SectionItemViewHolder) h;
            vh.section.setText(item.text);
            vh.itemView.setOnClickListener(null);
        } else if (h instanceof PickFaceTargetAdapter$PeopleItemViewHolder) {
            PickFaceTargetAdapter$PeopleItemViewHolder vh = (PickFaceTargetAdapter$PeopleItemViewHolder) h;
            simpleAvatarLoader.loadAvatar(item.person, vh.avatar, 3);
            vh.name.setText(item.person.displayName);
            vh.itemView.setOnClickListener(new PickFaceTargetClickListener(this, item));
        } else if (h instanceof PickFaceTargetAdapter$UserItemViewHolder) {
            PickFaceTargetAdapter$UserItemViewHolder vh = (PickFaceTargetAdapter$UserItemViewHolder) h;
            avatarLoader.loadUserAvatar(item.contact, vh.avatar, 3);
            vh.name.setText(item.contact.getDisplayName());
            vh.itemView.setOnClickListener(new PickFaceDataClickListener(this, item));
        } else if (h instanceof PickFaceTargetAdapter$ContactItemViewHolder) {
            PickFaceTargetAdapter$ContactItemViewHolder vh = (PickFaceTargetAdapter$ContactItemViewHolder) h;
            vh.name.setText(item.tag.name);
            // Only the first phone number is shown, and extra is written only when CollectionUtils
            // reports the list as non-empty.
            if (CollectionUtils.isNotEmpty(item.tag.phones)) {
                vh.extra.setText(item.tag.phones.get(0));
            }
            vh.itemView.setOnClickListener(new PickFaceExtraClickListener(this, item));
        } else if (h instanceof SelectLastHolder) {
            TextView t = (TextView) h.itemView;
            t.setText(context.getString(R.string.people_not_found_mark_as_new, query));
            t.setOnClickListener(new PickFaceNeedClickListener(this));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        PickFaceTarget target = items.get(position);
        return target.type;
    }

    // A null query matches every non-null name.
    private boolean matches(String str, String query) {
        // contains is case-sensitive, and an empty query matches every non-null name because every
        // string contains the empty string.
        return str != null && (query == null || str.contains(query));
    }
}
