/*
 * Loads avatars through Picasso at one of four preset square sizes, without letter tiles. The size
 * table matches AvatarLoader's, but only the pixel size is read, and a missing URL falls back to a
 * drawable resource.
 */
package lorriren.ui.loader;

import android.content.Context;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zhujing.everphotoly.R;

import lorriren.model.data.Person;

public final class SimpleAvatarLoader {

    @NonNull private final Context context;

    /**
     * Keys 1 to 4 map to pixel size and font size; any other type leaves spec null, and reading
     * spec.first then throws NullPointerException.
     */
    private final ArrayMap<Integer, Pair<Integer, Integer>> sizeSpecs;

    public SimpleAvatarLoader(@NonNull Context context) {
        this.context = context;

        sizeSpecs = new ArrayMap<>();
        putSizeSpec(4, R.dimen.avatar_mini_size, R.dimen.avatar_mini_font_size);
        putSizeSpec(3, R.dimen.avatar_small_size, R.dimen.avatar_small_font_size);
        putSizeSpec(2, R.dimen.avatar_normal_size, R.dimen.avatar_normal_font_size);
        putSizeSpec(1, R.dimen.avatar_large_size, R.dimen.avatar_large_font_size);
    }

    public void loadTextAvatar(String letter, @NonNull ImageView view, int type,
                               @DrawableRes int defaultRes) {
        final Pair<Integer, Integer> spec = sizeSpecs.get(type);
        int size = spec.first;

        // The letter string goes to Picasso as the load path, with blank shown while it loads; a
        // null or empty value loads defaultRes instead, with no placeholder.
        if (!TextUtils.isEmpty(letter)) {
            Picasso.with(context).load(letter).placeholder(R.drawable.blank).resize(size, size).into(view);
        } else {
            Picasso.with(context).load(defaultRes).resize(size, size).into(view);
        }

    }

    public void loadTextAvatarDefault(String letter, @NonNull ImageView view, int type) {
        // Falls back to the blank drawable when letter is empty.
        loadTextAvatar(letter, view, type, R.drawable.blank);
    }

    public void loadAvatar(Person person, @NonNull ImageView view, int type) {
        final Pair<Integer, Integer> spec = sizeSpecs.get(type);
        int size = spec.first;

        // An empty avatarUrl loads the blank drawable at the same size, so the view never keeps a
        // stale image.
        if (!TextUtils.isEmpty(person.avatarUrl)) {
            Picasso.with(context).load(person.avatarUrl).placeholder(R.drawable.blank).resize(size, size).into(view);
        } else {
            Picasso.with(context).load(R.drawable.blank).resize(size, size).into(view);
        }

    }

    private void putSizeSpec(int type, @DimenRes int sizeId, @DimenRes int fontSizeId) {
        sizeSpecs.put(type,
                Pair.create(context.getResources().getDimensionPixelSize(sizeId),
                        context.getResources().getDimensionPixelSize(fontSizeId)));
    }

}
