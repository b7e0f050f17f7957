/*
 * Applies a picked person to the search result activity. It records the person's id and a search
 * type on the activity, shows the person on the screen, hides the create-people prompt bar, and
 * then refreshes.
 */
package lorriren.activity;

import android.view.View;

import lorriren.model.data.Person;
import lorriren.ui.screen.SearchResultScreen;

class SearchResultLoadSubscriber implements rx.functions.Action1 {
    final SearchResultActivity activity;

    SearchResultLoadSubscriber(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        showSearchResult((Person) data);
    }

    public void showSearchResult(Person person) {
        activity.searchType = 3;
        activity.peopleId = person.personId;
        activity.screen.setPerson(person);
        activity.createPeoplePromptBar.setVisibility(View.GONE);
        // Runs last so the refresh sees the search type and person id set above.
        activity.refreshResults();
    }
}
