/*
 * Shows the library sections for one type, taken from the "type" argument, in a mosaic grid.
 * initViews builds the presenter, adapter and screen, then registers LibExpansionCategoryAction on
 * the main activity's library loader under key 12288; that action keeps only sections matching the
 * type. Once main data is initialized, LibExpansionShowListener subscribes a refresh action to the
 * screen's loadingSubject. Each overlay show starts a fresh loadLibs subscription whose states go
 * to the screen, and overlay hide unsubscribes it.
 */
package lorriren.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.app.TaskManager;
import lorriren.ui.BaseTrackedFragment;
import lorriren.ui.adapter.ExpansionAdapter;
import lorriren.ui.main.MainDataManager;
import lorriren.ui.presenter.TagFilterPresenter;
import lorriren.ui.screen.LibExpansionScreen;
import lorriren.ui.select.MediaRef;
import lorriren.ui.section.SectionList;
import lorriren.ui.widget.mosaic.MosaicView;

public class LibExpansionFragment extends BaseTrackedFragment<TagFilterPresenter, LibExpansionScreen> implements ClosableActivity {
    /**
     * The main activity's library loader, set in initViews and used with key 12288 for both
     * subscribe and start.
     */
    private TaskManager mainEventBus;
    private rx.functions.Action1<SectionList<MediaRef>> mainListener;
    private rx.Subscription subscription;
    /**
     * Starts as "Unknown" and is replaced from the arguments in initViews; it chooses the page
     * name and the sections LibExpansionCategoryAction keeps.
     */
    String type = "Unknown";

    public static LibExpansionFragment newInstance(String type) {
        LibExpansionFragment fragment = new LibExpansionFragment();
        Bundle args = new Bundle();
        // Stored under "type", the key that initViews reads back.
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public rx.functions.Action1<Void> createRefreshAction() {
        return new LibExpansionRefreshAction(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lib_expansion, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initViews must run first because the show listener uses the screen it creates.
        initViews(view);
        MainDataManager.runWhenInitialized(new LibExpansionShowListener(this));
    }

    @Override
    public void onOverlayShow() {
        super.onOverlayShow();
        MainDataManager.runWhenInitialized(new LibExpansionHideListener(this));
        // Calls unsubscribe() on any earlier subscription before storing the new one, so only one loadLibs
        // chain is held at a time.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
        this.subscription = this.presenter.loadLibs().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LibExpansionDataSubscriber(this));
    }

    public void scrollToTop() {
        this.screen.mosaicView.smoothScrollToPosition(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onOverlayHide() {
        // Same unsubscribe() call as in onOverlayShow, made before the superclass hides the overlay.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
        super.onOverlayHide();
    }

    @Override
    @NonNull
    protected String pageName() {
        // The tracking name comes from the type; any type other than the three listed, including
        // "Unknown", maps to "Unknown".
        switch (this.type) {
            case "分类":
                return "MediaCategory";
            case "地点":
                return "MediaLocation";
            case "事物":
                return "MediaEntity";
            default:
                return "Unknown";
        }
    }

    private void initViews(View view) {
        // The presenter is created before the screen, because the screen's first state comes from
        // presenter.getLib().
        this.presenter = new TagFilterPresenter(getActivity());
        MosaicView mosaicView = (MosaicView) view.findViewById(R.id.mosaic_view);
        ExpansionAdapter adapter = new ExpansionAdapter(getActivity(), mosaicView.getGridInfo(), getGlideManager());
        this.screen = new LibExpansionScreen(view, getActivity(), adapter);
        // Casts the host to MainActivity, so this fragment can only be attached to that activity.
        this.mainEventBus = ((MainActivity) getActivity()).getLibraryLoader();
        this.screen.updateState(this.presenter.getLib());
        if (getArguments() != null) {
            this.type = getArguments().getString("type");
        } else {
            this.type = "Unknown";
        }
        this.mainListener = new LibExpansionCategoryAction(this);
        // Key 12288 here must match the key passed to start in unregisterMainListener.
        this.mainEventBus.subscribe(12288, this.mainListener);
    }

    final void unregisterMainListener() {
        // Calls start with the same key 12288 that initViews used to subscribe the category
        // listener.
        this.mainEventBus.start(12288);
    }
}
