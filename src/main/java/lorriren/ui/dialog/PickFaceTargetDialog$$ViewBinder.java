/*
 * Binds the pick-face dialog's view fields to views looked up by resource id in the given source,
 * and clears them again. bind uses ButterKnife's required lookup, so a missing id or a view of the
 * wrong type fails during bind with a message naming the field. unbind sets every bound field to
 * null so the dialog drops its view references.
 */
package lorriren.ui.dialog;

import android.view.View;

import com.zhujing.everphotoly.R;

public class PickFaceTargetDialog$$ViewBinder<T extends PickFaceTargetDialog> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // toolbar is bound from the search_box id, and the lookup still checks that the view is an
        // ExToolbar.
        target.toolbar = (lorriren.ui.widget.ExToolbar) finder.castView((View) finder.findRequiredView(source, R.id.search_box, "field 'toolbar'"), R.id.search_box, "field 'toolbar'");
        target.searchInput = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.search_input_et, "field 'searchInput'"), R.id.search_input_et, "field 'searchInput'");
        target.clearButton = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.clear_text, "field 'clearButton'"), R.id.clear_text, "field 'clearButton'");
        // focusView and progressBar are plain View fields, so they skip the cast check.
        target.focusView = (View) finder.findRequiredView(source, R.id.focus_view, "field 'focusView'");
        target.listView = (android.support.v7.widget.RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
        target.progressBar = (View) finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
        target.searchButton = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.search_button, "field 'searchButton'"), R.id.search_button, "field 'searchButton'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.searchInput = null;
        target.clearButton = null;
        target.focusView = null;
        target.listView = null;
        target.progressBar = null;
        target.searchButton = null;
    }
}
