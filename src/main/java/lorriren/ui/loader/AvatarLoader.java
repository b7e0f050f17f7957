/*
 * Draws avatars into ImageViews at one of four preset sizes, either as a Picasso image with a
 * colored letter tile as placeholder or as the letter tile alone. loadUserAvatarById resolves the
 * user from the signed-in profile or the store cache; on a miss it tags the view with the uid,
 * runs AvatarFetcher on a shared single thread and binds the result through AvatarLoadCallback on
 * the main thread. The avatar_tag on each view holds either that pending uid or the last bound
 * User, and loadUserAvatar compares against it to skip redrawing the same avatar.
 */
package lorriren.ui.loader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.widget.ImageView;

import rx.schedulers.Schedulers;

import com.squareup.picasso.Picasso;
import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.MediaStore2;
import lorriren.model.UserSettings;
import lorriren.model.data.ParcelItem;
import lorriren.model.data.User;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.widget.decoration.LayeredDrawable;
import solid.widget.TextDrawable;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AvatarLoader {

    @NonNull private final Context context;
    @NonNull final LorrirenApi api;
    @NonNull private final UserSettings appState;

    /**
     * Maps avatar type 1 to 4 to a pair of pixel size and font pixel size; any other type gets
     * null here, and reading spec.first then throws NullPointerException.
     */
    private final ArrayMap<Integer, Pair<Integer, Integer>> sizeSpecs;

    /**
     * Static, so every AvatarLoader shares this one thread and cache-miss fetches run one at a
     * time.
     */
    private static Executor loadExecutor = Executors.newSingleThreadExecutor();

    public AvatarLoader(@NonNull Context context) {
        this.context = context;
        appState = (UserSettings)App.getInstance().getBean("app_state");
        api = (LorrirenApi)App.getInstance().getBean("api");

        sizeSpecs = new ArrayMap<>();
        putSizeSpec(4, R.dimen.avatar_mini_size, R.dimen.avatar_mini_font_size);
        putSizeSpec(3, R.dimen.avatar_small_size, R.dimen.avatar_small_font_size);
        putSizeSpec(2, R.dimen.avatar_normal_size, R.dimen.avatar_normal_font_size);
        putSizeSpec(1, R.dimen.avatar_large_size, R.dimen.avatar_large_font_size);
    }

    public void loadTextAvatar(String letter, @NonNull ImageView view, int type) {
        Pair<Integer, Integer> spec = sizeSpecs.get(type);
        // The letter's hash picks the tile color, so the same letter always gets the same color.
        long id = letter.hashCode();
        Drawable d = createLetterDrawable(id, letter, spec.first, spec.second);
        view.setImageDrawable(d);
    }

    public void loadUserAvatar(@NonNull User user, @NonNull ImageView view, int type) {
        Pair<Integer, Integer> spec = sizeSpecs.get(type);
        int size = spec.first;
        int fontSize = spec.second;

        // A Long uid left by loadUserAvatarById fails the instanceof test, so tag stays null and
        // the avatar is always drawn.
        User tag = null;
        if (view.getTag(R.id.avatar_tag) != null && view.getTag(R.id.avatar_tag) instanceof User) {
            tag = (User) view.getTag(R.id.avatar_tag);
        }

        // Picasso is asked again only when the view shows no user, another user, or a different
        // avatarFid; otherwise the earlier request is left alone.
        if (hasFileId(user)) {// has avatar file
            if (tag == null || tag.id != user.id || !TextUtils.equals(tag.avatarFid,
                    user.avatarFid)) {
                String avatarUrl = buildAvatarUrl(user);
                Drawable d = createLetterDrawable(user.id, user.getDisplayName(), size, fontSize);
                Picasso.with(context).load(avatarUrl).resize(size, size).placeholder(d).into(view);
                // Replacing a pending uid with the User means a late AvatarLoadCallback for that
                // uid no longer matches the tag and skips binding.
                view.setTag(R.id.avatar_tag, user);
            }
        } else {
            if (tag == null
                    || tag.id != user.id
                    || !tag.getDisplayName().equals(user.getDisplayName())) {
                // Cancelling first keeps an earlier image request for this view from overwriting
                // the letter tile when it finishes.
                Picasso.with(context).cancelRequest(view);
                Drawable d = createLetterDrawable(user.id, user.getDisplayName(), size, fontSize);
                view.setImageDrawable(d);
                view.setTag(R.id.avatar_tag, user);
            }
        }
    }

    public void loadUrlAvatar(@NonNull ParcelItem parcelItem, @NonNull ImageView view, int type) {
        Pair<Integer, Integer> spec = sizeSpecs.get(type);
        int size = spec.first;
        int fontSize = spec.second;

        // An empty avatarUrl gets the letter tile straight away, colored by the openId hash.
        if (!TextUtils.isEmpty(parcelItem.avatarUrl)) {
            Picasso.with(context).load(parcelItem.avatarUrl).resize(size, size)
                    .placeholder(createLetterDrawable(parcelItem.openId.hashCode(), parcelItem.name, size, fontSize)).into(view);
        } else {
            Drawable d = createLetterDrawable(parcelItem.openId.hashCode(), parcelItem.name, size, fontSize);
            view.setImageDrawable(d);
        }
    }

    public void loadUserAvatarById(long uid, @NonNull MediaStore2 store,
            @NonNull ImageView imageView, final int type) {
        User user;
        // The signed-in user's profile comes from settings, not from the store.
        if (appState.getUid() == uid) {
            user = appState.getProfile();
        } else {
            user = store.getFromCache(uid);
        }

        if (user != null) {
            loadUserAvatar(user, imageView, type);
        } else {
            // On a cache miss, AvatarFetcher looks the user up and AvatarLoadCallback binds the
            // result while the view still waits for this uid. loadExecutor is the single shared
            // thread handed to this chain.
            imageView.setTag(R.id.avatar_tag, uid);
            rx.Observable.create(new AvatarFetcher(this, store, uid))
                    .subscribeOn(Schedulers.from(loadExecutor))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new AvatarLoadCallback(this, imageView, type));
        }
    }

    private void putSizeSpec(int type, @DimenRes int sizeId, @DimenRes int fontSizeId) {
        sizeSpecs.put(type,
                Pair.create(context.getResources().getDimensionPixelSize(sizeId),
                        context.getResources().getDimensionPixelSize(fontSizeId)));
    }

    private boolean hasFileId(User user) {
        return !TextUtils.isEmpty(user.avatarFid);
    }

    private String buildAvatarUrl(User user) {
        // The fid is appended to the template URL, so a new avatar file yields a new URL and
        // Picasso does not serve the old cached image.
        String hash = (!TextUtils.isEmpty(user.avatarFid)) ? "?fid=" + user.avatarFid : "";
        return appState.getAvatarTemplate().fillUser(user) + hash;
    }

    private Drawable createLetterDrawable(long id, @Nullable String name, int size, int fontSize) {
        int[] rainbow = context.getResources().getIntArray(R.array.rainbow);
        // A hash can be negative and so can the remainder; adding the length wraps it, so id=-7
        // with 5 colors gives -2, then index 3.
        int index = (int) (id % rainbow.length);
        int color = rainbow[index < 0 ? index + rainbow.length : index];

        TextDrawable label = new TextDrawable(this.context);
        label.setTextSize(0, fontSize);
        label.setTextColor(Color.WHITE);
        // Uses the first character uppercased in the default locale; a null or empty name shows
        // "!".
        if (!TextUtils.isEmpty(name)) {
            label.setText(name.substring(0, 1).toUpperCase(Locale.getDefault()));
        } else {
            label.setText("!");
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setSize(size, size);
        shape.setColor(color);
        return new LayeredDrawable(label, shape);
    }

}
