/*
 * Shows library items in a mosaic grid through a supplied ExpansionAdapter, together with a status
 * text for recognition progress. The constructor binds views, attaches the adapter and its
 * decoration, and pads the grid top and bottom by the decoration's spacing. onEvent pushes a
 * section's items into the adapter. updateState maps the library's recognition state to the status
 * text's message and visibility.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.subjects.PublishSubject;

import com.zhujing.everphotoly.R;

import lorriren.model.library.LibState;
import lorriren.model.library.RecognizeState;
import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.ExpansionAdapter;
import lorriren.ui.select.MediaRef;
import lorriren.ui.section.Section;
import lorriren.ui.widget.mosaic.MosaicView;

public class LibExpansionScreen extends BaseScreen {
    @Bind(R.id.mosaic_view)
    public MosaicView mosaicView;
    @Bind(R.id.state_content)
    TextView tvState;

    Activity activity;
    public PublishSubject<Void> loadingSubject = PublishSubject.create();

    public ExpansionAdapter adapter;

    public LibExpansionScreen(View root, Activity activity, ExpansionAdapter adapter) {
        ButterKnife.bind(this, root);
        this.activity = activity;
        this.adapter = adapter;
        setupMosaicView();
        // With decoration spacing 8, the grid gets 8 pixels at top and bottom; with no decoration,
        // it gets 0. Turning clip-to-padding off lets items scroll through that padded area.
        int padding;
        if (adapter.getDecoration() != null) {
            padding = adapter.getDecoration().spacing;
        } else {
            padding = 0;
        }
        mosaicView.setPadding(0, padding, 0, padding);
        mosaicView.setClipToPadding(false);
    }

    private void setupMosaicView() {
        mosaicView.setAdapter(adapter);
        // Removing the decoration before adding it keeps it from being added twice when the view
        // already has it.
        mosaicView.removeItemDecoration(adapter.getDecoration());
        mosaicView.addItemDecoration(adapter.getDecoration());
        tvState.setOnClickListener(new LibExpansionClickListener(this));
    }

    public void onEvent(Section<MediaRef> tags) {
        adapter.setTags(tags.items);
    }

    /**
     * The percent suffix is added only when the percent is above 0. For example, WORKING at 40
     * shows the recognizing hint, a space and cv_percent_hint formatted with 40. IDLE hides the
     * text. A state other than these four leaves the text and visibility unchanged.
     */
    public void updateState(LibState state) {
        String progress = "";
        if (state.getRecognizedPercent() > 0) {
            progress = " " + activity.getString(R.string.cv_percent_hint, state.getRecognizedPercent());
        }

        if (state.getRecognizeState() == RecognizeState.IDLE) {
            tvState.setVisibility(View.GONE);
        } else if (state.getRecognizeState() == RecognizeState.WORKING) {
            tvState.setText(activity.getString(R.string.cv_recognizing_hint) + progress);
            tvState.setVisibility(View.VISIBLE);
        } else if (state.getRecognizeState() == RecognizeState.WAIT_NETWORK) {
            tvState.setText(activity.getString(R.string.cv_wait_network_hint) + progress);
            tvState.setVisibility(View.VISIBLE);
        } else if (state.getRecognizeState() == RecognizeState.WAIT_WIFI) {
            tvState.setText(activity.getString(R.string.cv_wait_wifi_hint) + progress);
            tvState.setVisibility(View.VISIBLE);
        }
    }
}
