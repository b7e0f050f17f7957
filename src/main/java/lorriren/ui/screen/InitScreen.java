/*
 * Shows the first-run library screen. A content area holds a media count and size, a sync switch
 * and a button, and it gives way to a progress view while the library is initialized or upgraded.
 * The constructor starts in content mode with the switch on and attaches click and check listeners
 * that receive this screen. The show methods swap content for progress and set the base message,
 * and the update methods append a counter to it.
 */
package lorriren.ui.screen;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.subjects.PublishSubject;

import com.zhujing.everphotoly.R;

import lorriren.ui.BaseScreen;

public final class InitScreen extends BaseScreen {
    @Bind(R.id.progress)
    View progress;
    @Bind(R.id.progress_info)
    TextView progressInfo;
    @Bind(R.id.media_size)
    TextView mediaSize;
    @Bind(R.id.content_layout)
    View contentView;
    @Bind(R.id.btn)
    View configBtn;
    @Bind(R.id.sync_check)
    SwitchCompat syncCheck;
    final Context context;
    public PublishSubject<Void> startSubject = PublishSubject.create();

    public InitScreen(View root) {
        context = root.getContext();
        ButterKnife.bind(this, root);

        contentView.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        syncCheck.setChecked(true);
        configBtn.setOnClickListener(new InitClickListener(this));
        syncCheck.setOnCheckedChangeListener(new SyncCheckListener(this));
    }

    /**
     * Both numbers are formatted into init_media_size exactly as passed.
     */
    public void setMediaSize(int total, long size) {
        String sizeText = context.getString(R.string.init_media_size, total, size);
        mediaSize.setText(sizeText);
    }

    public boolean isSyncChecked() {
        return syncCheck.isChecked();
    }

    public void showInitProgress() {
        contentView.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        progressInfo.setText(context.getString(R.string.initing_library));
    }

    /**
     * Only positive counts change the text. For example, 12 gives the initing_library text plus "
     * 12", while 0 leaves the earlier text in place.
     */
    public void updateInitProgress(int current) {
        if (current > 0) {
            progressInfo.setText(context.getString(R.string.initing_library) + " " + String.valueOf(current));
        }
    }

    public void showUpgradeProgress() {
        contentView.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        progressInfo.setText(context.getString(R.string.upgrading_library));
    }

    /**
     * Follows the same rule as updateInitProgress, using the upgrading_library text.
     */
    public void updateUpgradeProgress(int current) {
        if (current > 0) {
            progressInfo.setText(context.getString(R.string.upgrading_library) + " " + String.valueOf(current));
        }
    }
}
