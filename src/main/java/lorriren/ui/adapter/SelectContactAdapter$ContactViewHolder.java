/*
 * Contact row of the picker: it inflates item_select_contact, binds its name, phone and checkbox
 * views, and bind fills them from one SecretDigit.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.SecretDigit;
import lorriren.ui.widget.InflatedViewHolder;

class SelectContactAdapter$ContactViewHolder extends InflatedViewHolder {

    @Bind(R.id.name) TextView name;
    @Bind(R.id.phone) TextView phone;
    @Bind(R.id.checkbox) CheckBox checkbox;
    final SelectContactAdapter adapter;

    SelectContactAdapter$ContactViewHolder(SelectContactAdapter adapter, ViewGroup parent) {
        super(parent, R.layout.item_select_contact);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows the digit's label and its secret field, clears the checkbox, then attaches a listener
     * tied to this digit. The adapter sets the real checked state afterwards from its selected
     * contacts.
     */
    void bind(SecretDigit digit) {
        name.setText(digit.label);
        phone.setText(digit.secret);
        checkbox.setChecked(false);
        checkbox.setOnCheckedChangeListener(new ContactCheckedListener(this, digit));
    }
}
