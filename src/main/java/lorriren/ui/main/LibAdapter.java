package lorriren.ui.main;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.selection.Selection;
import lorriren.model.data.LocalMedia;
import lorriren.ui.mode.ViewMode;
import lorriren.ui.widget.InflatedViewHolder;
import lorriren.ui.widget.mosaic.MosaicAdapter;
import lorriren.ui.widget.mosaic.MosaicSize;

import solid.e.ViewUtils;

/**
 * Mosaic media adapter whose header row shows either a cloud sync status strip or a single action
 * prompt.
 */
public class LibAdapter extends MosaicAdapter
        implements lorriren.ui.widget.TitleProvider {
    /**
     * Holds the header data: loadedCount carries one of the state codes from
     * SettingStateViewHolder, pendingCount a number shown in the text, and a queue of function
     * prompts read by peekFirst.
     */
    private final PageIndex headerModel = new PageIndex();
    /**
     * Handed to every header bind so that click listeners on the function strip can push integers
     * to subscribers.
     */
    public rx.subjects.PublishSubject<Integer> headerState = rx.subjects.PublishSubject.create();
    private boolean visible;
    private int uploadCount;

    public LibAdapter(Context context, MosaicSize chain, com.bumptech.glide.RequestManager manager) {
        super(context, chain, manager, true, ViewMode.ViewChoice);
    }

    /**
     * Updates only the one visible mosaic cell whose LocalMedia has the same localId as
     * selection.media. The search stops at the first match; off-screen cells are left alone.
     */
    public void updateItem(Selection selection, RecyclerView mosaicView) {
        for (int i = 0; i < mosaicView.getChildCount(); i++) {
            View view = mosaicView.getChildAt(i);
            RecyclerView.ViewHolder holder = mosaicView.getChildViewHolder(view);
            // Header rows and non-local media are skipped, so only holders that carry a LocalMedia
            // can match.
            if (holder instanceof lorriren.ui.widget.mosaic.MosaicAdapter$MosaicMediaViewHolder) {
                lorriren.ui.widget.mosaic.MosaicAdapter$MosaicMediaViewHolder mosaicHolder = (lorriren.ui.widget.mosaic.MosaicAdapter$MosaicMediaViewHolder) holder;
                if (mosaicHolder.media instanceof LocalMedia) {
                    LocalMedia media = (LocalMedia) mosaicHolder.media;
                    if (media.localId == selection.media.localId) {
                        // When the selection carries an album, the cell's media and the adapter's
                        // stored entry are both replaced by that album before the count indicator
                        // is redrawn; otherwise only the indicator changes.
                        if(selection.album != null) {
                            mosaicHolder.media = selection.album;
                            replaceMedia(media.localId, selection.album);
                            // The old media.localId is passed on purpose, because
                            // mosaicHolder.media may already have been swapped for the album.
                            bindIndicator(mosaicHolder, media.localId, selection.videoCount, selection.totalCount);
                        } else {
                            bindIndicator(mosaicHolder, media.localId, selection.videoCount, selection.totalCount);
                        }
                        return;
                    }
                }
            }
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * The first argument goes into loadedCount and the second into pendingCount, so callers pass a
     * state code such as uploadingState first and the number to display second.
     */
    public LibAdapter setHeaderState(int state, int pages) {
        headerModel.pendingCount = pages;
        headerModel.loadedCount = state;
        // Asks the RecyclerView to rebind position 0, where this adapter's header is expected to
        // sit; each of the three header setters ends with this call.
        notifyItemChanged(0);
        return this;
    }

    public LibAdapter setHeaderMessage(int state, String message) {
        // Queues a function prompt: state should be one of the function codes and message is what
        // the dir and clean prompts format into their text.
        headerModel.addPage(state, message);
        notifyItemChanged(0);
        return this;
    }

    public LibAdapter setHeaderCount(int pages) {
        // Passes the argument straight to PageIndex.removePage; what it removes is decided there.
        headerModel.removePage(pages);
        notifyItemChanged(0);
        return this;
    }

    public PageIndex getHeaderModel() {
        return headerModel;
    }

    /**
     * volatile so that a change made on one thread is seen by reads on another.
     */
    volatile boolean animating = false;

    /**
     * The check result is only used when animate is true and check is non-null. In that case the
     * view animation starts after a 2000 ms delay, and StateStripScrollListener receives the
     * adapter, the check and the view.
     */
    public LibAdapter animateIn(boolean animate, RecyclerView mosaicView, SelectionCheck check) {
        animating = animate;
        if (check != null && check.isSatisfied() && animating) {
            mosaicView.animate().setStartDelay(2000).setListener(
                new StateStripScrollListener(this, check, mosaicView)).start();
        }
        return this;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return new SettingStateViewHolder(context, parent);
    }

    @Override
    protected void onBindHeader(RecyclerView.ViewHolder holder) {
        // Only SettingStateViewHolder is bound; any other header holder is left as it is.
        if (holder instanceof SettingStateViewHolder) {
            ((SettingStateViewHolder) holder).bindState(headerModel, uploadCount, headerState);
        }
    }

    /**
     * Read by bindState only when the state is uploadedState. Setting it does not notify the
     * adapter, so the new value shows at the next header bind.
     */
    public void setUploadCount(int count) {
        uploadCount = count;
    }

    /**
     * 同步开启入口布局
     */
    static class SyncSettingViewHolder extends InflatedViewHolder {

        @Bind(R.id.sync_setting_layout)
        View syncSettingLayout;

        /**
         * Passes a null parent and layout 0 up to InflatedViewHolder; what that does with them is
         * decided there.
         */
        protected SyncSettingViewHolder() {
            super(null, 0);
        }
    }

    /**
     * 云同步状态布局
     */
    static class SettingStateViewHolder extends InflatedViewHolder {
        @Bind(R.id.state_layout)
        LinearLayout stateLayout;
        @Bind(R.id.function_layout)
        LinearLayout functionLayout;
        @Bind(R.id.state_left_icon)
        ImageView stateLeftIcon;
        @Bind(R.id.state_content)
        TextView stateContent;
        @Bind(R.id.state_progress_bar)
        View stateProgressBar;
        @Bind(R.id.function_left_icon)
        ImageView functionLeftIcon;
        @Bind(R.id.function_content)
        TextView functionContent;
        @Bind(R.id.function_arrow)
        ImageView functionArrow;

        /**
         * Used for colors, strings and tinted drawables while binding.
         */
        private Context context;
        /**
         * The two flags mark the two code families: state codes live in 0x100 to 0x1FF and
         * function codes in 0x200 to 0x2FF, so the two never collide.
         */
        static int stateFlag = 0x100;
        static int functionFlag = 0x200;

        /**
         * With stateFlag 0x100 the codes are 0x101 = 257, 0x102 = 258, 0x104 = 260 and 0x105 =
         * 261. bindState compares loadedCount with them by equality, not as bit masks.
         */
        static int waitWifiState = stateFlag | 1;// 等待wifi
        static int uploadingState = stateFlag | 2;// 备份中
        static int uploadedState = stateFlag | 4;// 已备份
        static int waitNetState = stateFlag | 5;// 等待网络


        /**
         * Function codes 0x201 = 513, 0x202 = 514 and 0x203 = 515, compared against the first
         * element of the queued pair.
         */
        static int openSyncFunction = functionFlag | 1;
        static int dirFunction = functionFlag | 2;
        static int cleanFunction = functionFlag | 3;
        public SettingStateViewHolder(Context context, ViewGroup parent) {
            super(parent, R.layout.item_lib_header_state);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        /**
         * Picks the visible strip first and then fills it. A queued function prompt wins over the
         * state strip. A non-zero loadedCount shows the state strip. Otherwise the whole header is
         * hidden.
         */
        public void bindState(PageIndex model, int uploadCount, rx.subjects.PublishSubject<Integer> headerState) {
            Pair<Integer, String> pair = model.peekFirst();
            // An empty queue gives function 0 and text "", which matches no function code.
            final int function = pair != null ? pair.first : 0;
            String str = pair != null ? pair.second : "";
            if (function != 0) {
                itemView.setVisibility(View.VISIBLE);
                stateLayout.setVisibility(View.GONE);
                functionLayout.setVisibility(View.VISIBLE);
            } else if (model.loadedCount != 0) {
                itemView.setVisibility(View.VISIBLE);
                stateLayout.setVisibility(View.VISIBLE);
                functionLayout.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.GONE);
            }
            // The state strip is styled even when it is hidden behind a function prompt, so it is
            // already correct once the prompt is gone. A loadedCount matching none of the four
            // codes leaves the previous styling in place.
            if (model.loadedCount == uploadedState) {
                // With nothing uploaded, the uploaded state shows as a blank white strip with no
                // icon or text.
                if (uploadCount == 0) {
                    stateLayout.setBackgroundColor(
                            context.getResources().getColor(R.color.material_white));
                    stateProgressBar.setVisibility(View.GONE);
                    stateLeftIcon.setVisibility(View.GONE);
                    stateContent.setText("");
                } else {
                    stateLayout.setBackgroundColor(
                            context.getResources().getColor(R.color.lib_title_state_2));
                    stateProgressBar.setVisibility(View.GONE);
                    stateLeftIcon.setVisibility(View.VISIBLE);
                    stateLeftIcon.setImageResource(R.drawable.backup_completed);
                    stateContent.setTextColor(
                            context.getResources().getColor(R.color.font6));
                    stateContent.setText(
                            context.getString(R.string.lib_title_uploaded, uploadCount));
                }
            } else if (model.loadedCount == uploadingState) {
                stateLayout.setBackgroundColor(
                        context.getResources().getColor(R.color.lib_title_state_1));
                stateProgressBar.setVisibility(View.VISIBLE);
                stateLeftIcon.setVisibility(View.GONE);
                stateContent.setTextColor(
                        context.getResources().getColor(R.color.color2_normal));
                // pendingCount is turned into a String so it fills a %s placeholder. For example,
                // pendingCount 12 gives "12" in the uploading text.
                stateContent.setText(
                        String.format(context.getText(R.string.lib_title_uploading).toString(),
                                model.pendingCount + ""));
            } else if (model.loadedCount == waitWifiState) {
                stateLayout.setBackgroundColor(
                        context.getResources().getColor(R.color.lib_title_state_1));
                stateProgressBar.setVisibility(View.GONE);
                stateLeftIcon.setVisibility(View.VISIBLE);
                stateLeftIcon.setImageResource(R.drawable.backup_wait);
                stateContent.setTextColor(
                        context.getResources().getColor(R.color.color2_normal));
                stateContent.setText(
                        String.format(context.getText(R.string.lib_title_wait_for_wifi).toString(),
                                model.pendingCount + ""));
            } else if (model.loadedCount == waitNetState) {
                stateLayout.setBackgroundColor(
                        context.getResources().getColor(R.color.lib_title_state_1));
                stateProgressBar.setVisibility(View.GONE);
                stateLeftIcon.setVisibility(View.VISIBLE);
                stateLeftIcon.setImageResource(R.drawable.backup_wait);
                stateContent.setTextColor(
                        context.getResources().getColor(R.color.color2_normal));
                stateContent.setText(
                        String.format(context.getText(R.string.lib_title_wait_for_net).toString(),
                                (model.pendingCount +"")));
            }
            // The arrow is shown for every bind, including when no function matches and the
            // function strip is hidden.
            functionArrow.setVisibility(View.VISIBLE);

            // Only the open-sync prompt shows the left icon and a plain white arrow; the dir and
            // clean prompts hide the icon and tint the arrow with color2_normal.
            if (function == openSyncFunction) {
                functionLeftIcon.setVisibility(View.VISIBLE);
                functionArrow.setImageResource(R.drawable.right_white_arrow);
                functionLayout.setBackgroundColor(
                        context.getResources().getColor(R.color.lib_title_function_2));
                functionContent.setTextColor(
                        context.getResources().getColor(R.color.font6));
                functionContent.setText(context.getText(R.string.lib_title_open_sync).toString());
                functionLeftIcon.setImageResource(R.drawable.backup_uncloud);
                // A new listener is set on each bind, replacing the one from the holder's previous
                // bind; the three prompts each use a different listener class.
                functionLayout.setOnClickListener(new SettingStateClickListener(this,headerState));

            } else if(function == dirFunction) {
                functionLayout.setBackgroundColor(
                        context.getResources().getColor(R.color.lib_title_function_1));
                functionContent.setTextColor(
                        context.getResources().getColor(R.color.color2_normal));
                functionContent.setText(String.format(context.getText(R.string.lib_title_dir).toString(),(str + "")));
                functionLeftIcon.setVisibility(View.GONE);
                functionArrow.setImageDrawable(
                        ViewUtils.getTintedDrawable(context,
                                context.getResources().getColor(R.color.color2_normal),
                                R.drawable.right_white_arrow));
                functionLayout.setOnClickListener(new SettingClickListener(this, headerState));
            } else if (function == cleanFunction) {
                functionLayout.setBackgroundColor(
                        context.getResources().getColor(R.color.lib_title_function_1));
                functionContent.setTextColor(
                        context.getResources().getColor(R.color.color2_normal));
                functionContent.setText(String.format(context.getText(R.string.clean_prompt).toString(),(str + "")));
                functionLeftIcon.setVisibility(View.GONE);
                functionArrow.setImageDrawable(
                        ViewUtils.getTintedDrawable(context,
                                context.getResources().getColor(R.color.color2_normal),
                                R.drawable.right_white_arrow));
                functionLayout.setOnClickListener(new SettingClickListener2(this, headerState));
            }

        }
    }
}
