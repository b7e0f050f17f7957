/*
 * Sets up the backup folder settings screen. It binds the views, gives the toolbar a title and
 * back icon, lays the folder list out vertically with colored dividers, and sends navigation
 * clicks to a listener that holds the presenter. The constructor ends by subscribing to the
 * presenter's loadDirs stream with a DirSettingSubscriber that receives this screen. Binding and
 * view setup must therefore be done before that subscription starts.
 */
package lorriren.ui.screen;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.presenter.DirSettingPresenter;
import lorriren.ui.widget.decoration.ColorDividerDecoration;

public final class DirSettingScreen {
    final Context context;
    private final View rootView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.dir_list)
    RecyclerView listView;
    @Bind(R.id.progress)
    View progress;
    @Bind(R.id.content_layout)
    View contentView;

    public DirSettingScreen(View rootView, DirSettingPresenter presenter) {
        this.rootView = rootView;
        // The context is taken from rootView because setupList needs it for the layout manager.
        context = rootView.getContext();
        ButterKnife.bind(this, rootView);

        // View setup.
        setupList(presenter);
        setupNavigation(presenter);
        presenter.loadDirs().subscribe(new DirSettingSubscriber(this, presenter));
    }

    private void setupList(DirSettingPresenter presenter) {
        toolbar.setTitle(R.string.backup_dir);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);

        Resources res = rootView.getResources();
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Divider thickness comes from the list_divider dimension in pixels, and the color is set
        // separately from the divider color resource.
        ColorDividerDecoration decoration = new ColorDividerDecoration(res.getDimensionPixelSize(R.dimen.list_divider));
        decoration.setDividerColor(res.getColor(R.color.divider));
        listView.addItemDecoration(decoration);
    }

    private void setupNavigation(DirSettingPresenter presenter) {
        toolbar.setNavigationOnClickListener(new DirSettingClickListener(this, presenter));
    }
}
