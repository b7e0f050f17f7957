/*
 * Draws and drives a sliding comment panel: a white rounded background and its children are scaled
 * by progress, which vertical drags change and which a scroll handler settles on release. User
 * actions leave through Rx subjects: typed comments, replies carrying the reply text in the
 * target's name, and like toggles. Callers push in the current user, the liked user ids and the
 * known users, and each of these redraws the heart state, the comment title and the liker avatars.
 * Views are bound in onFinishInflate, so any setter that refreshes likes needs inflation to have
 * finished first.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.animation.PathInterpolatorCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.MediaStore2;
import lorriren.model.data.RemoteFile;
import lorriren.model.data.User;
import lorriren.ui.loader.AvatarLoader;

import java.util.ArrayList;
import java.util.List;

import solid.d.a.RoundRectDrawable;

public class MediaSocialCommentView extends LinearLayout {

    /**
     * Scale factor read by dispatchDraw, which also fades the background below 0.6; touch drags
     * cap it at 1.
     */
    float progress;
    rx.subjects.PublishSubject<Void> clickEvent = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<Void> sendComment = rx.subjects.PublishSubject.create();
    rx.subjects.PublishSubject<Float> animatingEvent = rx.subjects.PublishSubject.create();
    /**
     * commentEvent carries new comment text, replyEvent carries the reply target with the text set
     * as its name, and likeEvent carries the like state the user asked for.
     */
    public rx.subjects.PublishSubject<String> commentEvent = rx.subjects.PublishSubject.create(); // post newComment
    public rx.subjects.PublishSubject<RemoteFile> replyEvent = rx.subjects.PublishSubject.create(); // post reply
    public rx.subjects.PublishSubject<Boolean> likeEvent = rx.subjects.PublishSubject.create();

    @Bind(R.id.lmrv_comments)
    LoadMoreRecyclerView lmrvComments;

    /**
     * dragDelta is the current y minus downY during a drag; locked turns collapse and expand into
     * no-ops and stops touches being reported as handled; expanded gates all drag handling.
     */
    int dragDelta;
    boolean locked;
    boolean expanded = false;

    @Bind(R.id.et_post)
    EditText etPost;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.ll_portraits)
    LinearLayout llPortraits;
    @Bind(R.id.iv_heart)
    ImageView ivHeart;

    private long userId;
    boolean shouldShowKeyboard = false;
    private int downY;
    private boolean dragging;
    Scroller scroller;
    private float pivotY;
    private Rect hitRect = new Rect();
    private MediaSocialCommentScrollHandler scrollHandler;
    private final List<Long> likeUserIds;
    private final List<User> users;
    private final RoundRectDrawable background;
    private AvatarLoader avatarLoader;
    private MediaStore2 userDao;
    private int touchSlop;

    public MediaSocialCommentView(Context context) {
        this(context, null);
    }

    public MediaSocialCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaSocialCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollHandler = new MediaSocialCommentScrollHandler(this,
                new SlidingPanelKeyboardCallback(this));
        scroller = new Scroller(context,
                PathInterpolatorCompat.create(0.35f, 0.3f, 0.15f, 1f));
        // pivotY is 24dp and touchSlop is 40dp rounded to the nearest pixel, so a density of 2.0
        // gives 48 and 80 pixels.
        float density = getResources().getDisplayMetrics().density;
        pivotY = 24 * density;
        touchSlop = (int) (density * 40 + 0.5f);

        // The background is drawn by hand in dispatchDraw, and its bounds are set in onLayout.
        background =
                new RoundRectDrawable(getResources().getDimensionPixelSize(R.dimen.small_margin),
                        Color.WHITE);

        likeUserIds = new ArrayList<>();
        users = new ArrayList<>();
        avatarLoader = new AvatarLoader(context);
        userDao = (MediaStore2) App.getInstance().getBean("user_dao");
    }

    public void setUserId(long userId) {
        this.userId = userId;
        // Refreshing right away touches the bound views, so this is only valid after inflation.
        refreshLikes();
    }

    @OnClick(R.id.iv_close)
    void onIvCloseClicked() {
        collapse();
    }

    @OnClick(R.id.tv_post)
    void onTvPostClicked(View v) {
        sendComment();
    }

    public void setShouldShowKeyboard(boolean shouldShowKeyboard) {
        this.shouldShowKeyboard = shouldShowKeyboard;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public rx.subjects.PublishSubject<Float> getAnimatingEvent() {
        return animatingEvent;
    }

    RemoteFile replyTarget;

    /**
     * Empty input sends nothing. A pending reply target takes the text as its name, is emitted on
     * replyEvent and then cleared, so the next send is a plain comment; otherwise the text goes
     * out on commentEvent.
     */
    final void sendComment() {
        if (etPost.getText()
                .length() <= 0) {
            return;
        }
        if (replyTarget != null) {
            replyTarget.setName(etPost.getText()
                    .toString());
            replyEvent.onNext(replyTarget);
            replyTarget = null;
        } else {
            commentEvent.onNext(etPost.getText()
                    .toString());
        }
        // The input is cleared before the delayed runnable runs 200 ms later.
        etPost.setText("");
        postDelayed(new MediaSocialCommentScrollRunnable(this), 200);
    }

    @OnTextChanged(R.id.et_post)
    void onEtPostTextChanged(CharSequence s) {
        // The post button is dimmed to 0.3 alpha while the input is empty; sendComment still
        // checks the length itself.
        if (s.length() > 0) {
            tvPost.setAlpha(1);
        } else {
            tvPost.setAlpha(0.3f);
        }
    }

    @OnClick(R.id.iv_heart)
    void onIvHeartClicked(View v) {
        // Emits the opposite of the heart's current selected state and leaves the selection
        // unchanged; the heart only changes when refreshLikes sees an updated like list.
        if (v.isSelected()) {
            likeEvent.onNext(false);
        } else {
            likeEvent.onNext(true);
        }
    }

    public void setUserList(List<User> userList) {
        // A null list is ignored and keeps the previous users; otherwise the copy replaces them
        // and the like row is rebuilt.
        if (userList != null) {
            users.clear();
            users.addAll(userList);
            refreshLikes();
        }
    }

    public void setLikeUsers(List<Long> likeUsers) {
        // A null list keeps the previous like ids; otherwise they are replaced and the like row is
        // rebuilt.
        if (likeUsers != null) {
            likeUserIds.clear();
            likeUserIds.addAll(likeUsers);
            refreshLikes();
        }
    }

    /**
     * Rebuilds the like row from likeUserIds: the heart is selected when the current user id is in
     * the list, the title shows the comment adapter's item count, and liker avatars follow the
     * heart until fewer than two slots of width remain.
     */
    private void refreshLikes() {
        boolean selected = false;
        for (long likeUserId : likeUserIds) {
            if (likeUserId == userId) selected = true;
        }
        ivHeart.setSelected(selected);
        tvTitle.setText(getContext().getString(R.string.comments_count,
                lmrvComments.getAdapter().getItemCount()));
        int childCount = llPortraits.getChildCount();
        // Calling removeViewAt(1) childCount-1 times keeps only the first child, the heart, and
        // drops the old avatars.
        for (int i = 1; i < childCount; i++) {
            llPortraits.removeViewAt(1);
        }
        // Likers without a matching User are skipped, so fewer avatars than likeUserIds.size() can
        // appear.
        List<User> users = findUsers(likeUserIds);
        // Measured widths are zero before the first layout, which makes the first slot show the
        // count straight away.
        int width = llPortraits.getMeasuredWidth() - ivHeart.getMeasuredWidth();
        for (User user : users) {
            int avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_comment_size);
            int padding = getResources().getDimensionPixelSize(R.dimen.grid2);
            RoundedImageView roundImage = new RoundedImageView(getContext());
            roundImage.setCornerRadius(getResources().getDimension(R.dimen.x_small_margin));
            roundImage.setBorderColor(getResources().getColor(R.color.avatar_border));
            roundImage.setBorderWidth(getResources().getDimension(R.dimen.avatar_border_width));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(avatarSize, avatarSize);
            params.rightMargin = padding;
            params.gravity = Gravity.CENTER_VERTICAL;
            llPortraits.addView(roundImage, params);
            // Shifting left by one doubles the slot size, so when less than two slots remain this
            // slot shows the total like count and the loop stops. With 300 px and 60 px slots,
            // avatars load at 300, 240, 180 and 120, and the fifth slot, at 60, shows the count.
            if (width < (avatarSize + params.rightMargin) << 1) {
                roundImage.setImageDrawable(
                        new TextDrawable(String.valueOf(likeUserIds.size()), getResources().getDimensionPixelSize(R.dimen.sp16),
                                getResources().getColor(R.color.font2), 0, avatarSize,
                                avatarSize));
                break;
            } else {
                // Load avatar.
                avatarLoader.loadUserAvatarById(user.id, userDao, roundImage, 4);
            }
            width -= (avatarSize + params.rightMargin);
        }
    }


    private User findUser(long userId) {
        for (User user : users) {
            if (user.id == userId) return user;
        }
        return null;
    }

    /**
     * Keeps the order of ids and drops ids that have no User; a repeated id yields the same User
     * twice. Each lookup is a linear scan, so the cost grows with ids times users.
     */
    private List<User> findUsers(List<Long> ids) {
        List<User> results = new ArrayList<>();
        for (long id : ids) {
            User user = findUser(id);
            if (user != null) {
                results.add(user);
            }
        }
        return results;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Scales about the point (pivotY, bottom). Below progress 0.6 only the background is drawn
        // through an alpha layer of 425.08502 × progress, about 127 at 0.3 and about 255 at 0.6.
        // Children are drawn after that layer is restored, so they scale but do not fade.
        int count = canvas.save();
        canvas.scale(progress, progress, pivotY, getBottom());
        if (progress < 0.6) {
            canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), (int) (425.08502f * progress), Canvas.ALL_SAVE_FLAG);
        }
        background.draw(canvas);
        if (progress < 0.6) {
            canvas.restore();
        }
        super.dispatchDraw(canvas);

        canvas.restoreToCount(count);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Children still receive every event; the view reports an event as handled only when a
        // child consumed it while the panel is expanded and unlocked.
        return super.dispatchTouchEvent(event) && expanded && !locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        // downY is recorded on every press, even while collapsed, so a later drag measures from
        // the press point.
        int y = (int) MotionEventCompat.getY(ev, 0);
        int x = (int) MotionEventCompat.getX(ev, 0);
        if (action == MotionEvent.ACTION_DOWN) {
            downY = y;
        }

        if (!expanded) return false;

        // When the touch lands on the comment list and its first child is not at the top edge, the
        // list keeps the gesture so it can scroll back before the panel can be dragged.
        if (hitRect.contains(x, y) && lmrvComments.getChildCount() != 0
                && lmrvComments.getChildAt(0)
                .getTop() != 0) {
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // A move beyond touchSlop starts the drag and resets downY to the current y, so
                // progress starts from 1 instead of jumping by the slop distance.
                if (Math.abs(downY - y) > touchSlop) {
                    dragging = true;
                    downY = y;
                }
        }

        // dragging stays true until onTouchEvent sees up or cancel, so later moves are intercepted
        // at once.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!expanded) return false;
        int action = MotionEventCompat.getActionMasked(event);
        int y = (int) MotionEventCompat.getY(event, 0);
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Release or cancel ends the drag and hands the panel to scrollHandler to settle.
                dragging = false;
                downY = 0;
                scrollHandler.settle();
                break;
            case MotionEvent.ACTION_MOVE:
                dragDelta = y - downY;
                // Dragging down lowers progress by the fraction of the view height covered: with a
                // 1000 px view, a 250 px downward drag gives 0.75. An upward drag gives a negative
                // delta and is capped at 1.
                progress = Math.min(1f, 1 - dragDelta / (float) getMeasuredHeight());
                // The handler's callback, when set, hears each new progress before the redraw.
                if (scrollHandler.callback != null) scrollHandler.callback.onPanelSlide(progress);
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The background fills the view in local coordinates; hitRect holds the list's bounds in
        // this view's coordinates for the intercept test.
        background.setBounds(0, 0, r - l, b - t);
        lmrvComments.getHitRect(hitRect);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before the editor action listener is attached, since etPost is null
        // until then.
        ButterKnife.bind(this);
        etPost.setOnEditorActionListener(new MediaSocialCommentEditorActionListener(this));
    }

    public rx.functions.Action1<RemoteFile> createCommentListener() {
        return new MediaSocialCommentReplyAction(this);
    }

    /**
     * Collapsing runs animateIn and expanding runs animateOut; each does nothing while locked or
     * when the panel is already in the target state.
     */
    public void collapse() {
        if (locked) {
            return;
        }
        if (expanded) {
            scrollHandler.animateIn();
        }
    }

    public void expand() {
        if (locked) {
            return;
        }
        if (!expanded) {
            scrollHandler.animateOut();
        }
    }
}
