/*
 * Connects the search result screen's views to the activity's fields. bind looks up each view by
 * id through the Finder, which throws with the quoted field description if the view is missing,
 * and casts it when the field has a narrower type than View. unbind clears the same fields. bind
 * must run after the layout is set, because the lookups search the source view tree.
 */
package lorriren.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.mosaic.MosaicView;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // emptyView, searchEdit, createPeoplePromptBar and createPeopleBtn are declared as plain View,
    // so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.search_edit, "field 'searchEdit'");
    target.searchEdit = view;
    view = finder.findRequiredView(source, R.id.mosaic_view, "field 'mosaicView'");
    // castView narrows the found view to the field's type, and the same description is reported if
    // the view is of another class.
    target.mosaicView = (MosaicView) finder.castView(view, R.id.mosaic_view, "field 'mosaicView'");
    view = finder.findRequiredView(source, R.id.search_input_et, "field 'searchInput'");
    target.searchInput = (EditText) finder.castView(view, R.id.search_input_et, "field 'searchInput'");
    view = finder.findRequiredView(source, R.id.clear_text, "field 'clearButton'");
    target.clearButton = (ImageView) finder.castView(view, R.id.clear_text, "field 'clearButton'");
    view = finder.findRequiredView(source, R.id.search_button, "field 'searchButton'");
    target.searchButton = (ImageView) finder.castView(view, R.id.search_button, "field 'searchButton'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.create_people_prompt_bar, "field 'createPeoplePromptBar'");
    target.createPeoplePromptBar = view;
    view = finder.findRequiredView(source, R.id.create_people_prompt, "field 'createPeoplePrompt'");
    target.createPeoplePrompt = (TextView) finder.castView(view, R.id.create_people_prompt, "field 'createPeoplePrompt'");
    view = finder.findRequiredView(source, R.id.create_people_btn, "field 'createPeopleBtn'");
    target.createPeopleBtn = view;
  }

  /**
   * Nulls the eleven fields that bind filled, so the activity stops holding references to the
   * detached view tree.
   */
  @Override public void unbind(T target) {
    target.emptyView = null;
    target.searchEdit = null;
    target.mosaicView = null;
    target.searchInput = null;
    target.clearButton = null;
    target.searchButton = null;
    target.toolbar = null;
    target.progressBar = null;
    target.createPeoplePromptBar = null;
    target.createPeoplePrompt = null;
    target.createPeopleBtn = null;
  }
}
