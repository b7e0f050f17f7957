/*
 * Callback taking the selected Tag, which may be null.
 */
package lorriren.ui.widget;

import lorriren.model.data.Tag;

interface FilterSelectListener {
    void onFilterSelected(Tag tag);
}
