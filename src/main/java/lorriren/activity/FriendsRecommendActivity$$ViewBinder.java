/*
 * Binds the seven views of FriendsRecommendActivity from its layout and releases them again. bind
 * looks up each id in source and writes the view straight into the activity's fields, which is why
 * those fields cannot be private. unbind sets the same seven fields back to null.
 */
package lorriren.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class FriendsRecommendActivity$$ViewBinder<T extends FriendsRecommendActivity>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target,
            Object source) {
        // findRequiredView throws an exception naming the field when the id is missing from the
        // layout, and castView throws if the found view's type does not match the field's declared
        // type.
        target.toolbar = finder.castView((View) finder.findRequiredView(
                source, R.id.toolbar, "field 'toolbar'"),
                R.id.toolbar, "field 'toolbar'");
        target.list = finder.castView((View) finder
                .findRequiredView(source, R.id.list, "field 'list'"),
                R.id.list, "field 'list'");
        target.suggestionList = finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.suggestion_list, "field 'suggestionList'"),
                R.id.suggestion_list, "field 'suggestionList'");
        target.clearButton = finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.clear_text, "field 'clearButton'"),
                R.id.clear_text, "field 'clearButton'");
        target.searchInput = finder.castView((View) finder
                .findRequiredView(source, R.id.search_input,
                        "field 'searchInput'"),
                R.id.search_input, "field 'searchInput'");
        target.searchButton = finder.castView((View) finder
                .findRequiredView(source, R.id.search_button,
                        "field 'searchButton'"),
                R.id.search_button, "field 'searchButton'");
        // contactEntry is declared as a plain View, so no cast step is needed.
        target.contactEntry = (View) finder.findRequiredView(source,
                R.id.vw_contact_entry, "field 'contactEntry'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every reference means the activity no longer holds any view after unbinding.
        target.toolbar = null;
        target.list = null;
        target.suggestionList = null;
        target.clearButton = null;
        target.searchInput = null;
        target.searchButton = null;
        target.contactEntry = null;
    }
}
