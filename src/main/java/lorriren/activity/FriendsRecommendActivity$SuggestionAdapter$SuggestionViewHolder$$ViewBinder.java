/*
 * Binds the single text view of a suggestion row: bind looks up R.id.name inside the row and
 * stores it in tvQuery, and unbind clears it again.
 */
package lorriren.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class FriendsRecommendActivity$SuggestionAdapter$SuggestionViewHolder$$ViewBinder<T extends FriendsRecommendActivity$SuggestionAdapter$SuggestionViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target,
            Object source) {
        // Throws if the row layout has no view with this id.
        target.tvQuery = finder.castView(
                (View) finder.findRequiredView(source, R.id.name,
                        "field 'tvQuery'"),
                R.id.name, "field 'tvQuery'");
    }

    @Override
    public void unbind(T target) {
        target.tvQuery = null;
    }
}
