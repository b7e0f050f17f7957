/*
 * Uses the same search-box layout as FuzzyGrepSearchBox but over a single list of StreamHolder
 * items. Text changes reach onQueryChanged through FuzzyGrepTextWatcher2, which passes the items
 * whose stream name contains the query to OnFoldersListener.onFoldersChanged, and the clear button
 * is wired to FuzzyGrepClearListener2.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.select.StreamHolder;

import java.util.ArrayList;
import java.util.List;

public class FuzzyGrepSearchBox2 extends RelativeLayout {
  @Bind(R.id.search_input) EditText input;
  @Bind(R.id.clear_text) ImageView clearText;
  private OnFoldersListener listener;
  private List<StreamHolder> items;

  public FuzzyGrepSearchBox2(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public void setData(List<StreamHolder> items, OnFoldersListener listener) {
    this.listener = listener;
    this.items = items;
    // Keeps focus in the field when a query is already present, so typing can continue over the
    // new items.
    if (!TextUtils.isEmpty(input.getText())) {
      this.input.requestFocus();
    }
  }

  private void init() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.layout_fuzzy_grep_search_box, this);
    ButterKnife.bind(this);

    input.addTextChangedListener(new FuzzyGrepTextWatcher2(this));
    clearText.setOnClickListener(new FuzzyGrepClearListener2(this));
  }

  final void onQueryChanged(String query) {
    if (listener != null) {
      listener.onFoldersChanged(filterItems(query));
    }
    input.requestFocus();
  }

  private List<StreamHolder> filterItems(String query) {
    // Matching is a case-sensitive substring test on item.stream.name; an empty query or a null
    // list returns the stored list itself rather than a copy.
    if (!TextUtils.isEmpty(query) && this.items != null) {
      List<StreamHolder> list = new ArrayList<StreamHolder>(this.items.size());
      for (StreamHolder item : this.items) {
        if (item.stream.name.contains(query)) {
          list.add(item);
        }
      }
      return list;
    } else {
      return this.items;
    }
  }
}
