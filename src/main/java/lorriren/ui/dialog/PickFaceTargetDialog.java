/*
 * Full-screen dialog for choosing a face target from people, users and contacts. The constructor
 * inflates and binds the layout and fetches the API bean. onStart builds the list and search
 * controls, then starts two background loads that are zipped into one triple and delivered on the
 * main thread to a subscriber that fills the adapter. Small listener classes hold this dialog and
 * read its package-private fields.
 */
package lorriren.ui.dialog;

import android.app.Activity;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.data.Contact;
import lorriren.model.data.Person;
import lorriren.model.data.User;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.contact.ContactPhoneIndex;
import lorriren.ui.FullScreenDialog;
import lorriren.ui.adapter.PickFaceTargetAdapter;
import lorriren.ui.select.FaceTarget;
import lorriren.ui.widget.ExToolbar;

import java.util.List;

import solid.e.ViewUtils;

public class PickFaceTargetDialog extends FullScreenDialog {
    LorrirenApi apiService;
    ContactPhoneIndex exDataModel;
    @Bind(R.id.search_box)
    ExToolbar toolbar;
    @Bind(R.id.search_input_et)
    EditText searchInput;
    @Bind(R.id.clear_text)
    ImageView clearButton;
    @Bind(R.id.focus_view)
    View focusView;
    @Bind(R.id.list_view)
    RecyclerView listView;
    @Bind(R.id.progress)
    View progressBar;
    @Bind(R.id.search_button)
    ImageView searchButton;
    PickFaceTargetAdapter adapter;
    /**
     * Zero means no target, and PeopleLoader then passes no id list.
     */
    long targetId;

    public PickFaceTargetDialog(Activity context) {
        super(context);
        setContentView(R.layout.dialog_pick_face_target);
        ButterKnife.bind(this);
        // Looked up in the app's bean registry under "api" and cast; a bean of another type throws
        // ClassCastException here.
        apiService = (LorrirenApi) App.getInstance().getBean("api");
        exDataModel = new ContactPhoneIndex(context);
    }

    public PickFaceTargetDialog(Activity context, long targetId) {
        // Runs the full setup first; targetId is read only later, when PeopleLoader is subscribed.
        this(context);
        this.targetId = targetId;
    }

    public rx.Observable<FaceTarget> getSelectionObservable() {
        // adapter is created in initViews, so this works only after onStart has run.
        return adapter.observeSelection();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        searchInput.requestFocus();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Views come before loading so the adapter exists when results arrive.
        initViews();
        loadData();
    }

    private void initViews() {
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new HideInputClickListener(this));

        progressBar.setVisibility(View.VISIBLE);

        adapter = new PickFaceTargetAdapter(getContext());
        listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(adapter);

        if (getContext() instanceof Activity) {
            ViewUtils.hideSoftInput((Activity) getContext(), null, false);
        }
        searchInput.setHint(R.string.add_people_label);
        searchButton.setVisibility(View.GONE);
        clearButton.setVisibility(View.INVISIBLE);
        clearButton.setOnClickListener(new ClearSearchClickListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        focusView.requestFocus();
        listView.setOnTouchListener(new FocusTouchListener(this));
    }

    private void loadData() {
        // zip pairs the first item of each source. PeopleLoader emits one value, so at most one
        // triple arrives, and an error from either source goes to the subscriber's onError
        // instead.
        rx.Observable.zip(loadPeople(), loadFaces(),
                new PickFaceZipFunc(this)
        ).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PickFaceSubscriber(this));
    }

    private rx.Observable<Pair<List<Person>, List<User>>> loadPeople() {
        // subscribeOn moves the loader's blocking API call onto the IO scheduler.
        return rx.Observable.create(new PeopleLoader(this)
        ).subscribeOn(rx.schedulers.Schedulers.io());
    }

    private rx.Observable<List<Contact>> loadFaces() {
        // The contact load also runs on the IO scheduler, in parallel with the people load.
        return rx.Observable.create(new PickFaceTargetHandler(this)
        ).subscribeOn(rx.schedulers.Schedulers.io());
    }
}
