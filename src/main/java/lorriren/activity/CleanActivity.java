/*
 * Shows how much local media can be cleaned and lets the user run the cleanup. onCreate gets the
 * repositories from App beans and sets the keep-last-week switch from SessionState. It then shows
 * a progress dialog while loadPairedMedia runs, with CleanDataAction handling the loaded data.
 * splitByDate sorts media into oldItems and recentItems. updateViews turns cleanSizeInfo, minus
 * the recent items when the switch is on, into a count and a button label. applyCleanup stores
 * that same size in SessionState.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.action.MediaActions;
import lorriren.action.MediaStats;
import lorriren.app.ClosableActivity;
import lorriren.model.MediaRepository;
import lorriren.model.SessionState;
import lorriren.model.data.LocalMedia;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.contact.MediaStoreReader;
import lorriren.ui.widget.ExToolbar;
import lorriren.util.BaseActivity;
import lorriren.util.MediaScanner;
import lorriren.util.rx.dialog.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

import solid.e.FileOps;

public class CleanActivity extends BaseActivity implements ClosableActivity {
    @Bind(R.id.toolbar)
    ExToolbar toolbar;
    @Bind(R.id.clean_size)
    TextView cleanSizeTextView;
    @Bind(R.id.release_size)
    TextView releaseSizeTextView;
    @Bind(R.id.clean_button)
    Button cleanButton;
    @Bind(R.id.clean_pre)
    View cleanPre;
    @Bind(R.id.clean_post)
    View cleanPost;
    @Bind(R.id.keep_check)
    SwitchCompat keepCheck;

    /**
     * updateViews, calculateCleanableSize and applyCleanup all read this without a null check, so
     * it must be set before any of them runs.
     */
    MediaStats cleanSizeInfo;

    /**
     * splitByDate only appends to these lists and never clears them.
     */
    List<LocalMedia> oldItems = new ArrayList<>();
    List<LocalMedia> recentItems = new ArrayList<>();

    /**
     * Mirrors the keep switch; it decides whether recent items are left out of counts and sizes.
     */
    boolean keepChecked;

    private MediaRepository libDao;
    LorrirenApi cleanApi;
    private MediaStoreReader cleanAdapter;
    SessionState sessionState;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.activity_clean);
        ButterKnife.bind(this);

        App app = App.getInstance();

        libDao = (MediaRepository) app.getBean("lib_dao");
        cleanAdapter = new MediaStoreReader(this);
        sessionState = (SessionState) app.getBean("session_state");
        cleanApi = (LorrirenApi) app.getBean("api");

        // Set before the change listener is attached, so this setChecked does not trigger
        // KeepCheckedListener.
        keepChecked = sessionState.isKeepLatestWeek();
        keepCheck.setChecked(keepChecked);

        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new CleanBackClickListener(this));
        toolbar.setTitle(R.string.clean_title);

        // The dialog cannot be dismissed by an outside touch; key presses go to
        // CleanProgressKeyListener.
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(getString(R.string.clean_progress_hint));
        progress.setCanceledOnTouchOutside(false);
        progress.setOnKeyListener(new CleanProgressKeyListener(this, progress));
        progress.show();

        // ProgressSubscriber is given the dialog, and CleanDataAction receives the loaded result.
        MediaActions.loadPairedMedia(libDao).subscribe(
                new ProgressSubscriber(context, progress)
                        .setNextAction(new CleanDataAction(this)));

        cleanButton.setOnClickListener(new CleanClickListener(this));
        keepCheck.setOnCheckedChangeListener(new KeepCheckedListener(this));
    }

    final void splitByDate(List<LocalMedia> medias) {
        long now = System.currentTimeMillis();
        // items taken within the last week count as recent
        long since = now - 7 * 24 * 3600 * 1000;
        for (LocalMedia media : medias) {
            long date = media.generatedAt;
            // Dates after now also count as old. For example, a file stamped an hour in the future
            // goes to oldItems, not recentItems.
            if (date < since || date > now) {
                oldItems.add(media);
            } else {
                recentItems.add(media);
            }
        }
    }

    final void updateViews() {
        long cleanSize = cleanSizeInfo.totalSize;
        long cleanCount = cleanSizeInfo.photoCount + cleanSizeInfo.videoCount;

        // Example: 10 photos plus 2 videos with 3 recent items gives 12 - 3 = 9, and the size
        // drops by those items' file sizes.
        if (keepChecked) {
            cleanCount -= recentItems.size();
            cleanSize = calculateCleanableSize();
        }

        // This first switches to the finished layout and shows the stored release history; the
        // branch below then sets the final visibility.
        showReleaseSize(0);
        cleanSizeTextView.setText(String.valueOf(cleanCount));
        // Zero or a negative count hides the button and keeps the finished state.
        if (cleanCount < 1) {
            cleanButton.setText(context.getString(R.string.release_content));
            cleanButton.setVisibility(View.GONE);
            cleanPre.setVisibility(View.GONE);
            cleanPost.setVisibility(View.VISIBLE);
        } else {
            cleanPre.setVisibility(View.VISIBLE);
            cleanPost.setVisibility(View.GONE);
            cleanButton.setVisibility(View.VISIBLE);
            cleanButton.setText(context.getString(R.string.clean_btn,
                    FileOps.formatSize(cleanSize)));
        }
    }

    void deleteItems(List<LocalMedia> medias) {
        for (LocalMedia media : medias) {
            MediaScanner.deleteMedia(libDao, cleanAdapter, media);
        }
    }

    void showReleaseSize(long releaseSize) {
        cleanPre.setVisibility(View.GONE);
        cleanPost.setVisibility(View.VISIBLE);
        cleanButton.setVisibility(View.GONE);

        // Zero means "show the saved total" rather than an amount just freed.
        if (0 == releaseSize) {
            releaseSize = sessionState.getCleanReleaseHistory();
        }
        releaseSizeTextView.setText(context.getString(R.string.release_title,
                FileOps.formatSize(releaseSize)));
    }

    final long calculateCleanableSize() {
        long cleanSize = cleanSizeInfo.totalSize;
        for (LocalMedia media : recentItems) {
            cleanSize -= media.fileSize;
        }
        // Clamped at zero. For example, a total of 100 MB with 120 MB of recent files yields 0
        // instead of -20 MB.
        return cleanSize > 0 ? cleanSize : 0;
    }

    /**
     * Uses the same rule as updateViews, so the stored size matches the button label.
     */
    final void applyCleanup() {
        if (keepChecked) {
            sessionState.setShowSize(calculateCleanableSize());
        } else {
            sessionState.setShowSize(cleanSizeInfo.totalSize);
        }
    }
}
