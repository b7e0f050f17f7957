/*
 * Holds the RecyclerView for a recommendation page and the onSearchClicked handler that its binder
 * names for the search view.
 */
package lorriren.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.zhujing.everphotoly.R;

import lorriren.ui.BaseScreen;

public class RecommendScreen extends BaseScreen {
    @Bind(R.id.list)
    RecyclerView list;

    @OnClick(R.id.search)
    void onSearchClicked(View searchView) {
    }
}
