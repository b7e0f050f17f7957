/*
 * Runs the share-to sheet: up to three ViewPager pages for friends, existing streams and, when
 * showOtherApps is set, other apps, with a TitleChooseView as the tab strip. The constructor
 * fetches the api and session beans, binds views, builds pages and adapters, wires adapter and
 * dialog events, then starts loading share targets, streams and optionally share apps. Most
 * subscriptions go into one CompositeSubscription. The contact subscription is held apart so
 * cancelContactLoad can stop it alone.
 */
package lorriren.ui.screen;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.SessionState;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.adapter.AppListAdapter;
import lorriren.ui.adapter.SelectContactAdapter;
import lorriren.ui.adapter.SelectStreamAdapter;
import lorriren.ui.dialog.StreamNameDialog;
import lorriren.ui.select.ActionResult;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.presenter.TimelinePresenter;
import lorriren.ui.widget.TitleChooseView;
import lorriren.ui.widget.ViewPager;
import lorriren.action.ApiRequests;

public class ShareToStreamScreen {
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.title_chooser) TitleChooseView titleChooseView;
    @Bind(R.id.view_pager) ViewPager viewPager;

    View newStreamLayout;
    TextView newStreamButton;
    private RecyclerView contactList;
    RecyclerView streamList;
    RecyclerView appList;

    LorrirenApi apiClient;
    SessionState sessionState;

    SelectStreamAdapter streamAdapter;
    SelectContactAdapter contactAdapter;
    AppListAdapter appAdapter;

    /**
     * Kept outside subscriptions so the contact adapter's friend events can be stopped without
     * dropping the other streams.
     */
    private rx.Subscription contactSubscription;

    final android.content.Context context;
    final StreamNameDialog dialog;

    private final com.bumptech.glide.RequestManager requestManager;
    private final TimelinePresenter presenter;

    rx.subjects.PublishSubject<ActionResult> selectSubject = rx.subjects.PublishSubject.create();

    rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Decides whether the third page, its adapter and its subscription are created; when false,
     * appList and appAdapter stay null.
     */
    boolean showOtherApps = true;

    public ShareToStreamScreen(
            StreamNameDialog dialog,
            View layout,
            TimelinePresenter presenter,
            com.bumptech.glide.RequestManager requestManager,
            MediaSelectResult selectResult,
            boolean showOtherApps
    ) {
        context = layout.getContext();
        this.dialog = dialog;
        this.requestManager = requestManager;
        this.presenter = presenter;
        this.showOtherApps = showOtherApps;

        // Both collaborators come from the App bean registry by name and are cast to their
        // expected types.
        apiClient = (LorrirenApi) App.getInstance().getBean("api");
        sessionState = (SessionState) App.getInstance().getBean("session_state");

        // Must precede setupViews, which dereferences the bound toolbar, title chooser and pager.
        ButterKnife.bind(this, layout);

        // Order matters: setupViews creates the adapters and the new-stream button that bindEvents
        // subscribes to, so swapping these calls would dereference null fields.
        setupViews(selectResult);
        bindEvents();
        subscribeShareTargets();
        loadStreams();
        if (showOtherApps) {
            loadShareApps();
        }
        // Contact sync starts here only when the session state asks for it.
        if (sessionState.isLoadContact()) {
            ApiRequests.autoSyncContacts(context, apiClient, sessionState);
        }
    }

    public rx.Observable<ActionResult> getSelectSubject() {
        return selectSubject;
    }

    public void subscribeShareTargets() {
        // Results are moved to the main thread for the subscriber. No subscribeOn is set, so
        // upstream work starts on the subscribing thread unless the presenter's observable picks
        // its own scheduler.
        subscriptions.add(presenter
                .loadTimelineWithUsers()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ShareToStreamPairResultSubscriber(this)));
    }

    public void cancelContactLoad() {
        // Null until setupViews has run; unsubscribing stops only the friend events from the
        // contact adapter.
        if (contactSubscription != null) {
            contactSubscription.unsubscribe();
        }
    }

    private void setupViews(MediaSelectResult selectResult) {
        toolbar.setTitle(context.getResources().getString(R.string.share_to));
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        // Resource id 0 clears the toolbar's background.
        toolbar.setBackgroundResource(0);

        // Tab labels in page order; the two-label form leaves out the apps page.
        if (showOtherApps) {
            titleChooseView.
                    setTexts(
                            context.getString(R.string.my_friends),
                            context.getString(R.string.exist_stream),
                            context.getString(R.string.other_app)
                    );
        } else {
            titleChooseView.
                    setTexts(
                            context.getString(R.string.my_friends),
                            context.getString(R.string.exist_stream)
                    );
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        // The friends page is an inflated layout holding the contact list and the new-stream
        // button. Passing false keeps the pager as layout parent without attaching the view here.
        newStreamLayout = inflater.inflate(R.layout.layout_new_tream, viewPager, false);
        contactList = (RecyclerView) newStreamLayout.findViewById(R.id.list);
        newStreamButton = (TextView) newStreamLayout.findViewById(R.id.new_btn);
        contactList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        contactAdapter = new SelectContactAdapter(dialog.getContext(), true);
        // The query starts out as a hint string from resources.
        contactAdapter.setQuery(dialog.getContext().getString(R.string.new_stream_contact_hint));
        contactSubscription = contactAdapter.friendSubject.subscribe(new ShareToStreamDoneListener(this));
        contactList.setAdapter(contactAdapter);

        streamList = (RecyclerView) inflater.inflate(R.layout.layout_list, viewPager, false);
        streamList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        streamAdapter = new SelectStreamAdapter(dialog.getContext(), requestManager);
        streamList.setAdapter(streamAdapter);

        if (showOtherApps) {
            appList = (RecyclerView) inflater.inflate(R.layout.layout_list, viewPager, false);
            appList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            appAdapter = new AppListAdapter(dialog.getContext(), presenter.createShareIntent());
            appList.setAdapter(appAdapter);
        }

        viewPager.setAdapter(new ShareToStreamPagerAdapter(this));

        // Initial page from the selection type: TYPE_NONE opens index 0, TYPE_PICK index 1,
        // TYPE_CANCEL index 2. The tab strip gets the same index so both agree. Any other type
        // leaves both unchanged.
        if (selectResult.type == MediaSelectResult.TYPE_NONE) {
            viewPager.setCurrentItem(0);
            titleChooseView.setState(0);
        } else if (selectResult.type == MediaSelectResult.TYPE_PICK) {
            viewPager.setCurrentItem(1);
            titleChooseView.setState(1);
        } else if (selectResult.type == MediaSelectResult.TYPE_CANCEL) {
            viewPager.setCurrentItem(2);
            titleChooseView.setState(2);
        }
        // Later tab changes go to ShareToStreamPageSelector, built with this screen.
        titleChooseView.stateSubject.subscribe(new ShareToStreamPageSelector(this));

        // For a single selection the tabs are hidden and the pager disabled. The toolbar title is
        // then picked with the same type mapping used for the page.
        if (!selectResult.multiple) {
            titleChooseView.setVisibility(View.GONE);
            viewPager.setEnabled(false);

            if (selectResult.type == MediaSelectResult.TYPE_NONE) {
                toolbar.setTitle(R.string.send_to_friends);
            } else if (selectResult.type == MediaSelectResult.TYPE_PICK) {
                toolbar.setTitle(R.string.send_to_stream);
            } else if (selectResult.type == MediaSelectResult.TYPE_CANCEL) {
                toolbar.setTitle(R.string.send_to_app);
            }
        }
    }

    private void bindEvents() {
        subscriptions.add(
                streamAdapter.getClickSubject()
                        .subscribe(new ShareToStreamItemSelectListener(this))
        );
        subscriptions.add(
                contactAdapter.countSubject
                        .subscribe(new ShareToStreamCountListener(this))
        );
        // appAdapter exists only when showOtherApps is true, so this guard keeps the subscribe off
        // a null adapter.
        if (showOtherApps) {
            subscriptions.add(
                    appAdapter.getIntentClicks()
                            .subscribe(new ShareToStreamIntentListener(this))
            );
        }

        // Dismissing the dialog and pressing the toolbar's back icon each go to a listener built
        // with this screen.
        dialog.setOnDismissListener(new ShareToStreamDismissListener(this));
        toolbar.setNavigationOnClickListener(new ShareToStreamDismissListener2(this));
        // Exists only because setupViews already pulled the button out of the inflated friends
        // page.
        newStreamButton.setOnClickListener(new ShareToStreamConfirmClickListener(this));
    }

    private void loadStreams() {
        subscriptions.add(presenter
                .loadTimeline()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ShareToStreamMembersSubscriber(this)));
    }

    private void loadShareApps() {
        // No schedulers are set here, unlike loadStreams, so threading depends on the presenter's
        // observable.
        subscriptions.add(presenter.loadShareApps().subscribe(new ShareToStreamListSubscriber(this)));
    }
}
