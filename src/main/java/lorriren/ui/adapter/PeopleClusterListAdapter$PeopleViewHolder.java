/*
 * Holds one person cell inflated from item_face_people. Bind shows the display name and an
 * accent-bordered avatar loaded for the person, then sets either edit-mode toggle handling or the
 * open and long-press listeners. Mode and pending choices are read from the owning adapter at bind
 * time, so the cell has to be bound again for a change to show.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Person;
import lorriren.ui.loader.SimpleAvatarLoader;
import lorriren.ui.widget.CircleAvatarView;
import lorriren.ui.widget.InflatedViewHolder;

class PeopleClusterListAdapter$PeopleViewHolder extends InflatedViewHolder {
    final PeopleClusterListAdapter adapter;

    @Bind(R.id.name)
    TextView name;

    @Bind(R.id.avatar)
    CircleAvatarView avatar;

    @Bind(R.id.checkbox)
    ImageView checkBox;

    @Bind(R.id.num)
    TextView num;

    public PeopleClusterListAdapter$PeopleViewHolder(PeopleClusterListAdapter adapter, ViewGroup parent) {
        super(parent, R.layout.item_face_people);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    public void bind(Person person, SimpleAvatarLoader loader) {
        name.setText(person.displayName);

        // Border width and colour are read from resources on every bind.
        avatar.setBorderWidth(adapter.context.getResources().getDimension(R.dimen.people_avatar));
        avatar.setBorderColor(adapter.context.getResources().getColor(R.color.accent));
        loader.loadAvatar(person, avatar, 1);

        if (adapter.editMode) {
            itemView.setOnClickListener(new PeopleToggleClickListener(this, person));
            // A pending personSelection entry overrides person.active, and the cell is marked when
            // the person would end up inactive, e.g. active true with no entry gives selected
            // false.
            boolean selected = adapter.personSelection.get(person.personId) == null ? !person.active : !adapter.personSelection.get(person.personId);
            if (selected) {
                checkBox.setVisibility(View.VISIBLE);
                avatar.setAlpha(0.5f);
            } else {
                checkBox.setVisibility(View.INVISIBLE);
                avatar.setAlpha(1.0f);
            }
        } else {
            // Resets the check mark and full opacity that a recycled cell may keep from an
            // edit-mode bind.
            checkBox.setVisibility(View.INVISIBLE);
            avatar.setAlpha(1.0f);
            itemView.setOnClickListener(new PeopleOpenClickListener(this, person));
            itemView.setOnLongClickListener(new PeopleLongClickListener(this, person));
        }

        // num gets the unconfirmRegion count as text only when it is nonzero; the following line
        // sets num to INVISIBLE on every bind.
        if (person.unconfirmRegion != 0) {
            num.setText(String.valueOf(person.unconfirmRegion));
        }
        num.setVisibility(View.INVISIBLE);
    }
}
