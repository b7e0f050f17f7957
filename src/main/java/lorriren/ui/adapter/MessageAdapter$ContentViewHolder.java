/*
 * Renders one `Album` as a message row and wires its click. The constructor fills the `@Bind`
 * fields through ButterKnife, so `bindItem` can only run after construction. `bindItem` builds an
 * HTML title from the owner's name plus text chosen by `item.count`, and fills the time line from
 * `createdAt` and the access name. It then toggles the favorite marker and image strip and
 * installs a fresh click listener. Holders are recycled across rows, so every visual state
 * `bindItem` touches is set on both branches or reset up front.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.zhujing.everphotoly.R;

import rx.subjects.PublishSubject;

import lorriren.model.MediaStore2;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Album;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.widget.AvatarView;
import lorriren.ui.widget.LaminatedImagesLayout;
import lorriren.util.TimeFormatter;

public class MessageAdapter$ContentViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.avatar) AvatarView avatarView;
    @Bind(R.id.title) TextView title;
    @Bind(R.id.time) TextView time;
    @Bind(R.id.new_flag) View newFlag;
    @Bind(R.id.laminated_image) LaminatedImagesLayout laminatedImagesLayout;


    /**
     * Used for string and drawable lookups; kept from construction because `bindItem` receives no
     * context.
     */
    Context context;

    public MessageAdapter$ContentViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    final void bindItem(PhotoCache cache, RequestManager picasso,
                        AvatarLoader avatarLoader, MediaStore2 userDao,
                        final Album item, long currentUserId,
                        final PublishSubject<Long> selectedIds, final PublishSubject<Album> selectedItems) {

        // A recycled holder may still carry the like icon from a previous row, so it is cleared
        // before the kind-specific branch can set it again.
        title.setCompoundDrawables(null, null, null, null);
        // Stays empty when there is no owner, so the kind-specific text then begins with its two
        // leading spaces.
        String titleText = "";
        if (item.owner != null) {
            if (item.owner.id == currentUserId) {
                // The current user sees the localized "me" string in bold instead of their own
                // display name.
                titleText = "<b>" + context.getString(R.string.me) + "</b>";
            } else {
                titleText = "<b>" + item.owner.getDisplayName() + "</b>";
            }
            // The avatar load is only started when an owner exists.
            avatarLoader.loadUserAvatarById(item.owner.id, userDao, avatarView,2);
        }
        String timeText = TimeFormatter.formatSmart(context, item.createdAt);
        // The access name is appended after a single space only when present and non-empty.
        if (item.access != null && !TextUtils.isEmpty(item.access.name)) {
            timeText += " " + item.access.name;
        }
        time.setText(timeText);
        // Both branches set both the selection state and the flag visibility, so a recycled row
        // never keeps a previous favorite state.
        if (item.favorite) {
            time.setSelected(true);
            newFlag.setVisibility(View.VISIBLE);
        } else {
            time.setSelected(false);
            newFlag.setVisibility(View.GONE);
        }
        // `count` selects the message kind: 1 share, 4 invite, 2 like, 3 comment; any other value
        // adds nothing after the owner name.
        if (item.count == 1) {
            //share
            String sharepic = "";
            // The picture count comes from `item.order`, turned into a string for the format
            // argument, e.g. `order` 5 gives "5".
            String picnum = "" + item.order;
            // Picks between the format with and without a stream; both are later filled with the
            // same single argument.
            if (item.access == null || TextUtils.isEmpty(item.access.name)) {
                sharepic = context.getString(R.string.share_pic_to_stream_empty);

            } else {
                sharepic = context.getString(R.string.share_pic_to_stream);

            }
            titleText += "  " + String.format(sharepic, picnum);

            // Puts the stream's access name on its own line beneath the share text.
            if (item.access != null && !TextUtils.isEmpty(item.access.name)) {
                titleText += "<br/>" + item.access.name;
            }

        } else if (item.count == 4) { //invite
            // 邀请 xxx 加入
            titleText += "  " + context.getString(R.string.invite_stream);

        } else if (item.count == 2) {
            //like
            titleText += "  ";
            Drawable d = ResourcesCompat.getDrawable(context.getResources(), R.drawable.praise_details_selected, context.getTheme());
            if (d != null) {
                // `setCompoundDrawables` draws using the drawable's existing bounds, so a 32×32
                // pixel box is set first or the icon would not appear at a usable size.
                d.setBounds(0, 0, 32, 32);
                title.setCompoundDrawables(null, null, d, null);
            }
        } else if (item.count == 3) {
            //comment
            titleText += "<b>" + ": " + "</b>" + (item.name != null ? item.name : "");
        }


        // Parsed as HTML so the `<b>` and `<br/>` tags built above render as bold and a line
        // break.
        title.setText(Html.fromHtml(titleText));
        // The image strip is shown only for a non-null, non-empty `items` list and hidden
        // otherwise.
        if (item.items != null && item.items.size() > 0) {
            laminatedImagesLayout.setVisibility(View.VISIBLE);
            laminatedImagesLayout.showImages(cache, picasso, item.items);
        } else {
            laminatedImagesLayout.setVisibility(View.GONE);
        }


        // A new listener replaces any earlier one, so a click always refers to the item bound
        // last; it gets this holder, the item and both subjects.
        itemView.setOnClickListener(new MessageClickListener(this, item, selectedIds, selectedItems));
    }

}
