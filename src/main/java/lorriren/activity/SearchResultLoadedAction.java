/*
 * When a person loads, stores its id as peopleId, sets that person as the screen's filter with a
 * null second argument, and then refreshes the results.
 */
package lorriren.activity;

class SearchResultLoadedAction implements rx.functions.Action1 {
    final SearchResultActivity activity;

    SearchResultLoadedAction(SearchResultActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void call(Object person) {
        this.onLoaded((lorriren.model.data.Person) person);
    }

    public void onLoaded(lorriren.model.data.Person person) {
        // peopleId is assigned before refreshResults runs.
        this.activity.peopleId = person.personId;
        this.activity.screen.setPersonFilter(person, null);
        this.activity.refreshResults();
    }
}
