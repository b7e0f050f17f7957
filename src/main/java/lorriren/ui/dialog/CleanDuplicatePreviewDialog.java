/*
 * Full-screen translucent dialog that pages through a list of media, opening at a given item, and
 * lets the user tick items while it shows each page's time and place. The constructor sets up the
 * window and toolbar. loadPhotos then builds a ChoiceOnlyPreviewAdapter seeded with the caller's
 * selected keys and subscribes to its selection events. updateTitle, showInfo and getSelected all
 * read that adapter, so they rely on the constructor having received a non-null list, and dismiss
 * ends the subscription.
 */
package lorriren.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Location;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.ui.adapter.ChoiceOnlyPreviewAdapter;
import lorriren.ui.widget.MediaInfoDialog;
import lorriren.ui.widget.PhotoToolOverlay;
import lorriren.ui.widget.preview.PreviewPager;
import lorriren.util.TimeFormatter;

import solid.e.MathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CleanDuplicatePreviewDialog extends Dialog {

    private final Activity activity;

    private final com.bumptech.glide.RequestManager imageLoader;

    @Bind(R.id.toolbar_hider_layout)
    PhotoToolOverlay photoToolOverlay;
    @Bind(R.id.pager)
    PreviewPager pagerView;
    @Bind(R.id.edit_toolbar)
    Toolbar editToolbar;
    @Bind(R.id.extra_title)
    TextView titleView;
    @Bind(R.id.extra_subtitle)
    TextView subTitleView;

    /**
     * Key of the media to open at; it is assigned before loadPhotos, whose search compares against
     * it.
     */
    private MediaKey currentKey;

    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    private ChoiceOnlyPreviewAdapter adapter;

    public CleanDuplicatePreviewDialog(Activity activity, com.bumptech.glide.RequestManager imageLoader, List<Media> medias,
                                       Media media, Set<MediaKey> selectedKeys) {
        super(activity, R.style.DialogTheme_Translucent);
        // Window features must be requested before setContentView adds content, so this order
        // matters.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_clean_duplicate_preview);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.currentKey = media.getKey();
        // Binds after the layout is set, because the toolbar setup below uses the bound fields.
        ButterKnife.bind(this);

        editToolbar.setNavigationIcon(R.drawable.back_titlebar);
        editToolbar.setNavigationOnClickListener(new DismissClickListener(this));
        editToolbar.inflateMenu(R.menu.clean_duplicate_preview);
        editToolbar.setOnMenuItemClickListener(new CleanDuplicateMenuListener(this));

        loadPhotos(medias, selectedKeys);
    }

    public Set<MediaKey> getSelected() {
        return adapter.getSelectedKeys();
    }

    @Override
    public void dismiss() {
        // Unsubscribing first stops selection events from reaching CleanDuplicateCountListener
        // once the dialog closes.
        subscriptions.unsubscribe();
        super.dismiss();
    }

    private void loadPhotos(List<Media> medias, Set<MediaKey> selectedKeys) {
        // A null list leaves the adapter null and the pager empty.
        if (medias != null) {
            List<Media> oldMedias = new ArrayList<>(medias);
            // Linear search for currentKey: with keys a, b, c and current b, the loop stops at
            // index 1; with no match it runs to 3, which equals the size and becomes -1.
            int index = 0;
            for (Media media : oldMedias) {
                if (media.getKey().equals(currentKey)) {
                    break;
                }
                index++;
            }
            // current media not in the list
            if (index == oldMedias.size()) {
                index = -1;
            }

            if (adapter != null) {
                selectedKeys = adapter.getSelectedKeys();
            }

            adapter = new ChoiceOnlyPreviewAdapter(activity, imageLoader);
            List<Media> newMedias = new ArrayList<>(oldMedias.size());
            for (Media media : oldMedias) {
                newMedias.add(media);
            }
            adapter.setItems(newMedias);
            adapter.restoreSelection(selectedKeys);
            adapter.setChoiceVisible(true);
            photoToolOverlay.setBottomBarEnable(false);
            pagerView.setCheckOverlayEnable(true);
            // The index, possibly -1, passes through MathUtils.clamp with bounds 0 and size - 1
            // before it becomes the opening page.
            pagerView.setAdapter(adapter, MathUtils.clamp(index, 0, oldMedias.size() - 1));
            // Called after setAdapter so that getCurrentItem reports the opening page.
            updateTitle();

            // Events are delivered on the main thread, and the subscription joins subscriptions so
            // that dismiss can end it.
            subscriptions.add(adapter.getSelectionEvents().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CleanDuplicateCountListener(this)));
        }
    }
    
    /**
     * The title shows the current item's generatedAt as relative time, and the subtitle shows the
     * location's business string joined with ", ". The subtitle is hidden when there is no
     * location or that string is empty, and no adapter, a negative page or a null item leaves both
     * views unchanged.
     */
    final void updateTitle() {
        if (adapter != null) {
            int index = pagerView.getCurrentItem();
            if (index >= 0) {
                Media media = adapter.getItem(index);
                if (media != null) {
                    Location location = media.getLocation();

                    titleView.setText(TimeFormatter.formatRelative(getContext(), media.generatedAt));
                    if (location != null) {
                        String address = location.getBusinessString(", ");
                        if (!TextUtils.isEmpty(address)) {
                            subTitleView.setText(address);
                            subTitleView.setVisibility(View.VISIBLE);
                        } else {
                            subTitleView.setVisibility(View.GONE);
                        }
                    } else {
                        subTitleView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Opens MediaInfoDialog for the current page; it reads the adapter without a null check, so it
     * needs loadPhotos to have built one.
     */
    final void showInfo() {
        int position = pagerView.getCurrentItem();
        Media media = adapter.getItem(position);
        if (media != null) {
            new MediaInfoDialog(getContext(), media).show();
        }
    }
}
