/*
 * Shows the local folder list. onCreateView builds the presenter and screen and wires the screen's
 * click streams, and every onResume reloads the folders. Dir clicks open a folder through
 * DirsUpdateAction. State clicks, posted after a cloud toggle is confirmed, go through
 * DirRemoveAction to presenter.deleteDir.
 */
package lorriren.ui.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.model.data.MediaFolder;
import lorriren.ui.BaseTrackedFragment;

public class LocalDirFragment extends BaseTrackedFragment<LocalDirPresenter, LocalDirScreen> {

    @Override
    public void onResume() {
        super.onResume();
        loadDirs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_local_dir, container, false);

        // Both objects are built from the container's context on each view creation;
        // bindScreenListeners must come after screen exists.
        presenter = new LocalDirPresenter(container.getContext(), getGlideManager());
        screen = new LocalDirScreen(container.getContext(), view, getGlideManager());

        bindScreenListeners();
        return view;
    }

    /**
     * Smoothly scrolls the screen's recycler view back to the first row.
     */
    public void scrollToTop() {
        screen.getRecyclerView().smoothScrollToPosition(0);
    }

    @Override
    @NonNull
    protected String pageName() {
        return null;
    }

    private void bindScreenListeners() {
        subscribe(screen.getDirClickStream(), createDirsLoadedAction());
        subscribe(screen.getStateClickStream(), createDirSelectedAction());
    }

    private rx.functions.Action1<MediaFolder> createDirsLoadedAction() {
        return new DirsUpdateAction(this);
    }

    private rx.functions.Action1<MediaFolder> createDirSelectedAction() {
        return new DirRemoveAction(this);
    }

    private void loadDirs() {
        // The load runs on io, and DirsLoadSubscriber updates the screen on the main thread.
        presenter.loadDirs()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DirsLoadSubscriber(this));
        // presenter.dirs is not filled by the load above, which hands its list only to the screen.
        // This persist runs on its own io subscription, with no ordering against the load.
        presenter.deleteDirs(presenter.dirs);
    }
}
