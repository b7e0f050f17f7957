/*
 * Shows people clusters and sends the screen's actions, region checks and face selections to
 * presenter actions, while presenter settings and screen completion come back as fragment actions.
 * onViewCreated builds the presenter and screen and wires these subjects in both directions.
 * Cluster data arrives in one of two ways: through the host MainActivity's library loader under
 * key 12290, or by zipping the presenter's people and shared tags in any other host. Work that
 * needs the main data manager is deferred through runWhenInitialized listeners on view creation,
 * resume and overlay show.
 */
package lorriren.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.app.TaskManager;
import lorriren.model.data.Identifier;
import lorriren.model.data.Person;
import lorriren.ui.BaseTrackedFragment;
import lorriren.ui.main.MainDataManager;
import lorriren.ui.presenter.SyncSettingsPresenter;
import lorriren.ui.screen.PeopleClusterListScreen;
import lorriren.ui.screen.PeopleSelectionHolder;

import java.util.List;

public class PeopleClusterListFragment extends BaseTrackedFragment<SyncSettingsPresenter,
        PeopleClusterListScreen> implements ClosableActivity {
    /**
     * Handed to the screen when the screen is constructed; this class never emits on it itself.
     */
    public rx.subjects.PublishSubject<Boolean> visibleSubject = rx.subjects.PublishSubject.create();
    /**
     * Set only when the host is MainActivity and null otherwise, which is why every use checks it
     * first.
     */
    TaskManager mainBus;
    /**
     * Kept so that the exact same listener instance can be unsubscribed under 12290 in
     * onDestroyView.
     */
    rx.functions.Action1<Pair<List<Person>, List<Identifier>>> busListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_people_cluster_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter and screen are built here, not in onCreateView, because the screen needs
        // the inflated view. The subscriptions below need both to exist.
        presenter = new SyncSettingsPresenter(getActivity());
        screen = new PeopleClusterListScreen(getActivity(), view, visibleSubject);
        subscribe(screen.actionSubject, presenter.createSettingsAction());
        subscribe(presenter.settingsSubject, createScreenAction());
        subscribe(screen.getCheckSubject(), presenter.createRegionAction());
        subscribe(screen.getSelectionSubject(), presenter.createFaceAction());
        subscribe(screen.completeSubject, createRefreshAction());
        // If the fragment is not the visible page when it is created, its toolbar is hidden;
        // onOverlayShow later calls initToolbar.
        if (!getUserVisibleHint()) {
            screen.hideToolbar();
        }
        // Deferred until the main data manager is initialized; the listener then chooses between
        // the loader bus and a direct load.
        MainDataManager.runWhenInitialized(new PeopleClusterAttachListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume repeats the overlay setup when the fragment is visible and asks the bus to
        // deliver again, also deferred until initialization.
        MainDataManager.runWhenInitialized(new PeopleClusterResumeListener(this));
    }

    @Override
    public void onOverlayShow() {
        super.onOverlayShow();
        screen.initToolbar();
        // The toolbar is set up at once, while the bus delivery and the count refresh wait for
        // initialization.
        MainDataManager.runWhenInitialized(new PeopleClusterRefreshListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mainBus is null when the host is not MainActivity, and then there is no subscription to
        // remove.
        if (mainBus != null) {
            mainBus.unsubscribe(12290, busListener);
        }
    }

    @Override
    public void onOverlayHide() {
        super.onOverlayHide();
    }

    public void scrollToTop() {
        screen.list.smoothScrollToPosition(0);
    }

    public void refreshList() {
        // Passes true, false to setEditing, the opposite of the false, true that
        // PeopleClusterUpdateAction passes.
        screen.setEditing(true, false);
    }

    @NonNull
    @Override
    protected String pageName() {
        // Fixed page name returned to BaseTrackedFragment.
        return "MediaPeople";
    }

    private rx.functions.Action1<? super Void> createRefreshAction() {
        return new PeopleClusterReloadAction(this);
    }

    private rx.functions.Action1<PeopleSelectionHolder> createScreenAction() {
        return new PeopleClusterUpdateAction(this);
    }

    final void loadPeopleClusters() {
        // zip pairs one emission from each presenter source through PeopleListZipper, so the
        // subscriber runs only after both have emitted. The result is observed on the main thread
        // for the screen update.
        rx.Observable.zip(presenter.loadPeople(), presenter.loadSharedTags(),
                new PeopleListZipper(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PeopleClusterSubscriber(this));
    }

    final void refreshPeopleCount() {
        // The work of PeopleHintOnSubscribe runs on the io scheduler, and its result reaches
        // PeopleTitleSubscriber on the main thread.
        rx.Observable.create(new PeopleHintOnSubscribe(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PeopleTitleSubscriber(this));
    }
}
