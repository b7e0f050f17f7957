/*
 * Hosts a bottom action bar, a pointer triangle and the sliding comment panel above them, and
 * measures and places all three by hand. Social data arrives through bindInfo,
 * setLikeUsersAndComments and setUsers. It is copied into local lists and passed to the comment
 * adapter and the panel, then refreshCounts updates the like button and the two counters once a
 * media item is bound. A height drop of more than 300 px with unchanged width hides the bar and
 * lets the panel use nearly the full height.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhujing.everphotoly.R;

import lorriren.model.data.MediaItem;
import lorriren.model.data.MediaMeta;
import lorriren.model.data.RemoteFile;
import lorriren.model.data.User;
import lorriren.ui.adapter.StreamMediaSocialAdapter;
import lorriren.ui.select.BatchRequest;

import java.util.ArrayList;
import java.util.List;

public final class MediaSocialView extends FrameLayout {

    @Bind(R.id.content_layout)
    public MediaSocialCommentView commentsLayout;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.lmrv_comments)
    LoadMoreRecyclerView expandCommentListView;
    @Bind(R.id.like_btn)
    ImageView likeBtn;
    @Bind(R.id.like_animate_btn)
    ImageView likeAnimateBtn;
    @Bind(R.id.add_comment_btn)
    ImageView addCommentBtn;
    @Bind(R.id.iv_triangle)
    ImageView ivTriangle;
    @Bind(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @Bind(R.id.tv_comment_count)
    TextView tvCommentCount;
    @Bind(R.id.ic_share)
    public ImageView ivShare;

    StreamMediaSocialAdapter adapter;

    public rx.subjects.PublishSubject<Boolean> likeEvent = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> commentEvent = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> shareEvent = rx.subjects.PublishSubject.create();

    private boolean compact;

    private List<User> users = new ArrayList<>();
    List<Long> likeUserIds = new ArrayList<>();
    private List<MediaMeta> comments = new ArrayList<>();
    private int commentCount = 0;
    long mediaId;
    private MediaItem mediaItem;

    public MediaSocialView(Context context) {
        this(context, null);
    }

    public MediaSocialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaSocialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * adapter exists only after onFinishInflate, so this must be called after inflation.
     */
    public rx.Observable<RemoteFile> getClickEvent() {
        return adapter.itemClicks;
    }

    @OnClick(R.id.ic_share)
    void onIcShareClicked() {
        shareEvent.onNext((Void) null);
    }

    public rx.subjects.PublishSubject<String> getCommentEvent() { return commentsLayout.commentEvent; }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        expandCommentListView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StreamMediaSocialAdapter(getContext());
        expandCommentListView.setAdapter(adapter);

        // The triangle starts invisible; the panel's animation progress events go to
        // MediaSocialAlphaAction, and the panel's like requests go to
        // MediaSocialCommentsVisibilityAction.
        ivTriangle.setAlpha(0);
        commentsLayout.getAnimatingEvent()
                .subscribe(new MediaSocialAlphaAction(this));
        commentsLayout.likeEvent.subscribe(new MediaSocialCommentsVisibilityAction(this));
    }

    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        boolean dispatch = true;
        // Only the release of Back is checked. When the panel is expanded it is collapsed and the
        // event counts as handled; otherwise dispatch proceeds normally.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            if (commentsLayout.isExpanded()) {
                hideComments();
            } else {
                dispatch = super.dispatchKeyEvent(event);
            }
        } else {
            dispatch = super.dispatchKeyEvent(event);
        }
        return dispatch;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Masking off the top two bits leaves the sizes; OR with 1 << 31 adds AT_MOST mode, and 1
        // << 30 alone is EXACTLY with size 0.
        int height = heightMeasureSpec & ~(0x3 << 30);
        int width = widthMeasureSpec & ~(0x3 << 30);

        int heightSize = 0;
        measureChild(ivTriangle, width | (1 << 31), height | (1 << 31));
        heightSize += ivTriangle.getMeasuredHeight();
        // With the bar visible the triangle's height is taken back out, so the reserved height
        // equals the bar's; with the bar hidden the bar measures 0 and the triangle height
        // remains.
        if (llBottom.getVisibility() == VISIBLE) {
            measureChild(llBottom, widthMeasureSpec, height | (1 << 31));
            heightSize -= ivTriangle.getMeasuredHeight();
        } else {
            measureChild(llBottom, 1 << 30, 1 << 30);
        }
        heightSize += llBottom.getMeasuredHeight();

        // The panel may use at most half the height normally, or all but the reserved height when
        // compact: with 1600 px and a 40 px triangle, that is 800 or 1560 px.
        measureChild(commentsLayout, widthMeasureSpec,
                (compact ? height - heightSize : height >> 1) + (1 << 31));
        // The raw sizes are used whatever the incoming modes.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int heightSize = b - t;
        if (llBottom.getVisibility() == VISIBLE) {
            llBottom.layout(0, heightSize - llBottom.getMeasuredHeight(), r - l, heightSize);
        } else {
            llBottom.layout(0, heightSize, r - l, heightSize);
        }
        // With the bar visible the triangle's bottom sits one triangle height below the bar's top,
        // so it overlaps the bar; the panel is then placed so its bottom meets the triangle's top.
        int y = heightSize - llBottom.getMeasuredHeight();
        if (llBottom.getVisibility() == VISIBLE) {
            y += ivTriangle.getMeasuredHeight();
        }
        int left = getResources().getDimensionPixelSize(R.dimen.large_margin);
        ivTriangle.layout(left, y - ivTriangle.getMeasuredHeight(),
                left + ivTriangle.getMeasuredWidth(), y);
        commentsLayout.layout(0, ivTriangle.getTop() - commentsLayout.getMeasuredHeight(), r - l,
                ivTriangle.getTop());
    }

    public void setUsers(List<User> users) {
        if (users != null) {
            this.users.clear();
            this.users.addAll(users);
            adapter.setUsers(users);
            commentsLayout.setUserList(users);
            refreshCounts();
        }
    }

    /**
     * The userId argument is stored as mediaId and passed to the panel and adapter. Nothing is
     * bound unless mediaItem is non-null and userId is not 0, and batchRequest must not be null.
     */
    public void bindInfo(BatchRequest batchRequest, long userId, MediaItem mediaItem) {
        setSocialInfo(batchRequest);
        if (mediaItem != null && userId != 0) {
            mediaId = userId;
            this.mediaItem = mediaItem;
            commentsLayout.setUserId(userId);
            adapter.setMediaId(userId);
            adapter.setForward(userId, this.mediaItem);
        }
        if (batchRequest.entries != null || batchRequest.ids != null || mediaItem != null)
            refreshCounts();
    }

    public void setLikeUsersAndComments(BatchRequest batchRequest) {
        setSocialInfo(batchRequest);
        if (batchRequest.entries != null || batchRequest.ids != null) refreshCounts();
    }

    /**
     * Does nothing until a media item has been bound. The like button is selected when mediaId is
     * among likeUserIds, and the click listeners are set again on every refresh.
     */
    private void refreshCounts() {
        if(mediaItem!=null) {
            boolean likeCurUser = false;
            for (long id : likeUserIds) {
                if (id == mediaId) likeCurUser = true;
            }
            likeBtn.setSelected(likeCurUser);
            likeBtn.setOnClickListener(new MediaSocialLikeClickListener(this));
           addCommentBtn.setOnClickListener(new MediaSocialCommentToggleClickListener(this));
            // The comment counter stays blank when no comment entries are held, even if
            // commentCount is above 0; otherwise it shows commentCount.
            tvCommentCount.setText(
                    comments.size() == 0 ? "" : String.valueOf(commentCount));
            tvPraiseCount.setText(
                    likeUserIds.size() == 0 ? "" : String.valueOf(likeUserIds.size()));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only height changes with unchanged width count. A drop of over 300 px, say from 1600 to
        // 1000, hides the bar and turns compact on; any smaller drop or any growth restores it.
        // The relayout is posted instead of run inside the size callback.
        if (w == oldw) {
            if (oldh - h > 300) {
                llBottom.setVisibility(GONE);
                compact = true;
            } else {
                llBottom.setVisibility(VISIBLE);
                compact = false;
            }
            post(new MediaSocialRelayoutRunnable(this));
        }
    }

    final void hideComments() {
        commentsLayout.collapse();
    }

    final void showComments() {
        commentsLayout.setShouldShowKeyboard(true);
        commentsLayout.expand();
    }

    /**
     * Null entries or ids keep the previous lists. commentCount is recomputed on each call as the
     * larger of batchRequest.kind and the number of held comments, so kind 12 with 5 entries gives
     * 12.
     */
    private void setSocialInfo(BatchRequest batchRequest) {
        if (batchRequest.entries != null) {
            comments.clear();
            comments.addAll(batchRequest.entries);
            adapter.setComments(batchRequest.entries);
        }

        if (batchRequest.ids != null) {
            likeUserIds.clear();
            likeUserIds.addAll(batchRequest.ids);
            commentsLayout.setLikeUsers(batchRequest.ids);
        }
        commentCount = Math.max(batchRequest.kind, comments.size());
    }
}
