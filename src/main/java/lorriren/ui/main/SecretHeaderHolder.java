/*
 * View holder that inflates layout_secret_header into the parent; SecretMosaicAdapter uses it as
 * its header row.
 */
package lorriren.ui.main;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class SecretHeaderHolder extends InflatedViewHolder {
    public SecretHeaderHolder(ViewGroup parent) {
        super(parent, R.layout.layout_secret_header);
    }
}
