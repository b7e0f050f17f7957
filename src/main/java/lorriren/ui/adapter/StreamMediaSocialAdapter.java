/*
 * Feeds a RecyclerView with the comments under one media item. setComments, setUsers and
 * setForward each replace part of the adapter's state and then call refresh, which redraws every
 * row. Binding a row reads the comment at that position, loads the author's avatar and builds the
 * text from the cached user list, so names only appear once setUsers has supplied the matching
 * users. The item count follows the comment list alone.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import rx.subjects.PublishSubject;
import lorriren.App;
import lorriren.model.MediaStore2;
import lorriren.model.data.MediaItem;
import lorriren.model.data.MediaMeta;
import lorriren.model.data.RemoteFile;
import lorriren.model.data.User;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.widget.LoadMoreAdapter;
import lorriren.util.TimeFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StreamMediaSocialAdapter extends LoadMoreAdapter<RecyclerView.ViewHolder> {
    public PublishSubject<RemoteFile> itemClicks = PublishSubject.create();
    public PublishSubject<View> viewClicks = PublishSubject.create();
    private Context context;
    private AvatarLoader avatarLoader;
    private List<MediaMeta> comments = new ArrayList<>();
    private List<User> users = new ArrayList<>();
    private List<Long> ids = new ArrayList<>();
    private MediaItem forwardInfo = null;
    private MediaStore2 userDao;
    private MediaCommentComparator commentComparator = new MediaCommentComparator();

    long mediaId;

    public StreamMediaSocialAdapter(Context context) {
        this.context = context;
        avatarLoader = new AvatarLoader(context);
        // The user store is fetched by name from the app's bean registry and passed to every
        // avatar load.
        userDao = (MediaStore2) App.getInstance().getBean("user_dao");
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 2, so onCreateViewHolder builds a comment holder for each
        // row.
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new StreamMediaSocialAdapter$CommentViewHolder(parent);
        } else {
            return new StreamMediaSocialAdapter$ForwardViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StreamMediaSocialAdapter$CommentViewHolder) {
            // Position indexes straight into the sorted comment list, which getItemCount also
            // sizes.
            MediaMeta media = this.comments.get(position);
            StreamMediaSocialAdapter$CommentViewHolder vh = (StreamMediaSocialAdapter$CommentViewHolder) holder;
            // The comment's size field is passed as the author's user id, both here and to
            // findUser below.
            avatarLoader.loadUserAvatarById(this.comments.get(position).size, userDao, vh.avatar, 4);
            // A duration of 0 marks a plain comment. Any other value is the id of the user being
            // replied to, whose name then follows the reply prefix.
            if (media.duration == 0) {
                CharSequence userName;
                User user = findUser(media.size);
                if (user == null) {
                    userName = null;
                } else {
                    String name = user.getDisplayName();
                    // For "Ann" the text is "Ann: " and the bold span covers 0 to 3, so the colon
                    // and space stay regular. A null name gives length 0 and therefore no bold
                    // span.
                    int len = name == null ? 0 : name.length();
                    SpannableString span = new SpannableString(name + ": ");
                    // bold user name before the comment text
                    span.setSpan(new StyleSpan(Typeface.BOLD), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    userName = span;
                }
                // An author missing from the user list leaves only the comment text, which is
                // taken from the md5 field.
                vh.commentInfo.setText(vh.commentInfo.createSpan()
                        .append(userName == null ? "" : userName)
                        .append(media.md5).build());
            } else {
                String userName;
                User user = findUser(media.duration);
                // An unknown target user still yields the prefix and ": " with an empty name.
                userName = user == null ? "" : user.getDisplayName();
                vh.commentInfo.setText(vh.commentInfo.createSpan()
                        .append(context.getString(R.string.replyTo))
                        .append(" ")
                        .append(userName)
                        .append(": ")
                        .append(media.md5).build());
            }
            vh.commentTime.setText(TimeFormatter.formatWithClock(context, media.takenAt));
            // The listener gets both the adapter and this comment, so taps on the row are handled
            // per comment.
            vh.itemView.setOnClickListener(new MediaSocialClickListener(this, media));
        } else if (holder instanceof StreamMediaSocialAdapter$ForwardViewHolder) {
            ((StreamMediaSocialAdapter$ForwardViewHolder) holder).forwardInfo.setText(context.getText(R.string.forward_time) + TimeFormatter.formatFullTime(context, forwardInfo.sortTime));
            avatarLoader.loadUserAvatarById(forwardInfo.dateAdded, userDao, ((StreamMediaSocialAdapter$ForwardViewHolder) holder).avatar, 4);
            ((StreamMediaSocialAdapter$ForwardViewHolder) holder).itemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * A null list is ignored and the current comments are kept. Otherwise the list is copied into
     * the adapter's own list and sorted, so later changes to the caller's list do not affect the
     * rows.
     */
    public void setComments(List<MediaMeta> comments) {
        if (comments != null) {
            this.comments.clear();
            this.comments.addAll(comments);
            Collections.sort(this.comments, commentComparator);
            refresh();
        }
    }

    public void setUsers(List<User> users) {
        if (users != null) {
            this.users.clear();
            this.users.addAll(users);
            refresh();
        }
    }

    public void setForward(long mediaId, MediaItem forwardInfo) {
        this.mediaId = mediaId;
        this.forwardInfo = forwardInfo;
        refresh();
    }

    /**
     * Unlike setForward, this only stores the id and does not redraw.
     */
    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the first user with this id, or null when no user matches or none
     * have been set yet.
     */
    User findUser(long id) {
        for (User user : this.users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }
}
