/*
 * Receives a selected-people count and sets the edit toolbar's title from string resources to
 * match it.
 */
package lorriren.ui.screen;

import rx.functions.Action1;

import com.zhujing.everphotoly.R;

class PeopleClusterSelectionTitleAction implements Action1<Integer> {

    final PeopleClusterListScreen source;

    PeopleClusterSelectionTitleAction(PeopleClusterListScreen peopleClusterListScreen) {
        this.source = peopleClusterListScreen;
    }

    @Override
    public void call(Integer arg) {
        updateTitle(arg);
    }

    public void updateTitle(Integer count) {
        // A positive count such as 3 formats have_selected_people with the string "3". Zero or a
        // negative count shows select_people instead.
        if (count > 0) {
            this.source.editToolbar.setTitle(String.format(this.source.activity.getResources().getString(R.string.have_selected_people), "" + count));
        } else {
            this.source.editToolbar.setTitle(this.source.activity.getResources().getString(R.string.select_people));
        }
    }
}
