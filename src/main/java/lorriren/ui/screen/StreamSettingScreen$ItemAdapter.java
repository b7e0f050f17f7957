/*
 * Builds the member grid of the stream settings screen. findChildViews inflates one avatar cell
 * per member, then an add cell and, when editing is allowed, a minus cell. The member list, owner
 * id, editable flag and deleteMode live here and are read each time cells are built. updateMembers
 * and removeMember change that state and then call refreshChildren on the screen's grid layout.
 * Clicks go to listener objects given this adapter and, for member cells, the user; the add cell
 * goes to the screen's addClickSubject through bindClick.
 */
package lorriren.ui.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.model.data.User;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.widget.ChildViewsFinder;

import java.util.ArrayList;
import java.util.List;

class StreamSettingScreen$ItemAdapter implements ChildViewsFinder {

        private LayoutInflater inflater;
        private Context context;
        private AvatarLoader avatarLoader;
        private boolean editable;

        /**
         * When true, newly built cells show delete icons for members other than the owner; it
         * starts false.
         */
        boolean deleteMode;
        final StreamSettingScreen screen;
        List<User> members;
        long ownerId;
        /**
         * A single list reused as the return value of findChildViews and cleared at the start of
         * each call, so an earlier result changes when cells are rebuilt.
         */
        final List<View> views;

        public StreamSettingScreen$ItemAdapter(StreamSettingScreen screen, Context context) {
            this.screen = screen;
            this.members = new ArrayList<>();
            this.deleteMode = false;
            this.ownerId = 0;
            this.views = new ArrayList<>();
            this.inflater = LayoutInflater.from(context);
            this.context = context;
            this.avatarLoader = new AvatarLoader(context);
        }

        /**
         * Does nothing when the new list matches the current one element by element, and in that
         * case the editable flag and owner id are left unchanged too. members must not be null;
         * the screen filters out null before calling.
         */
        public void updateMembers(List<User> members, boolean editable, long ownerId) {
            if (!isSameMembers(members, this.members)) {
                this.members.clear();
                this.members.addAll(members);
                this.editable = editable;
                screen.gridListLayout.refreshChildren();
                this.ownerId = ownerId;
            }
        }

        /**
         * Removes only the first member whose id matches, then refreshes the grid whether or not
         * anything was removed.
         */
        public void removeMember(Long uid) {
            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).id == uid) {
                    members.remove(i);
                    break;
                }
            }
            screen.gridListLayout.refreshChildren();
        }

        /**
         * Returns members.size() + 1 cells, or + 2 when editable; for example, three members with
         * editing allowed give five views.
         */
        @Override
        public List<View> findChildViews(ViewGroup parent) {
            views.clear();

            for (int i = 0; i < members.size(); i++) {
                User user = members.get(i);
                View view = inflater.inflate(R.layout.item_stream_setting_head, parent, false);
                StreamSettingScreen$ItemAdapter$AvatarViewHolder holder = new StreamSettingScreen$ItemAdapter$AvatarViewHolder(this, view);
                this.avatarLoader.loadUserAvatar(members.get(i), holder.avator, 1);
                holder.name.setText(members.get(i).getDisplayName());
                // the owner never gets a delete button
                if (deleteMode) {
                    if (members.get(i).id != ownerId) {
                        holder.delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    // INVISIBLE rather than GONE, so the hidden icon still takes up its space in
                    // the cell.
                    holder.delete.setVisibility(View.INVISIBLE);
                }
                // The delete icon and its hint share one listener, so tapping either acts on the
                // same user.
                AvatarItemClickListener itemClickListener = new AvatarItemClickListener(this, user);
                holder.delete.setOnClickListener(itemClickListener);
                holder.hint.setOnClickListener(itemClickListener);
                holder.avator.setOnClickListener(new AvatarSelectClickListener(this, user));
                view.setTag(holder);
                // A long press on an avatar is only wired when the list is editable.
                if (editable) {
                    holder.avator.setOnLongClickListener(new AvatarItemLongClickListener(this));
                }
                this.views.add(view);
            }

            // The add cell is always appended after the members, and its avatar click is routed to
            // the screen's addClickSubject.
            View view = inflater.inflate(R.layout.item_stream_setting_add, parent, false);
            StreamSettingScreen$ItemAdapter$MarkViewHolder holder = new StreamSettingScreen$ItemAdapter$MarkViewHolder(this, view);
            holder.avator.applyBorder(this.context, R.color.setting_head_border, R.dimen.add_icon_border);
            holder.avator.setImageResource(R.drawable.btn_add);
            screen.bindClick(holder.avator, screen.addClickSubject);
            view.setTag(holder);
            this.views.add(view);

            // The minus cell exists only when editable, and its click is handled by
            // AvatarEditToggleClickListener.
            if (editable) {
                view = inflater.inflate(R.layout.item_stream_setting_add, parent, false);
                StreamSettingScreen$ItemAdapter$MarkViewHolder holderMinus = new StreamSettingScreen$ItemAdapter$MarkViewHolder(this, view);
                holderMinus.avator.setImageResource(R.drawable.btn_min);
                holderMinus.avator.applyBorder(this.context, R.color.setting_head_border, R.dimen.add_icon_border);
                view.setTag(holderMinus);
                holderMinus.avator.setOnClickListener(new AvatarEditToggleClickListener(this));
                this.views.add(view);
            }

            return this.views;
        }

        /**
         * Compares sizes first, then equals pair by pair in order, so the same users in a
         * different order count as different.
         */
        private boolean isSameMembers(List<User> newMembers, List<User> oldMembers) {
            if (newMembers.size() != oldMembers.size()) {
                return false;
            }
            for (int i = 0; i < newMembers.size(); i++) {
                if (!newMembers.get(i).equals(oldMembers.get(i))) {
                    return false;
                }
            }
            return true;
        }
    }
