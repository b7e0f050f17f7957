/*
 * Row holding a single choose-contact button for the contact picker. The constructor inflates
 * item_no_contact into parent and binds the button with ButterKnife. bindClick then gives the
 * button a click listener that holds this holder, and through it the owning adapter.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class SelectContactAdapter$ContactPlaceHolder extends InflatedViewHolder {

    @Bind(R.id.choose_contact) Button chooseContactButton;
    final SelectContactAdapter adapter;

    public SelectContactAdapter$ContactPlaceHolder(SelectContactAdapter adapter, ViewGroup parent) {
        super(parent, R.layout.item_no_contact);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    public void bindClick() {
        chooseContactButton.setOnClickListener(new ContactPlaceHolderClickListener(this));
    }
}
