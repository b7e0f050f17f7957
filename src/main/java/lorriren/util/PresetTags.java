/*
 * Fixed constants: the notification icon drawable, chosen by API level, and three four-entry
 * arrays of preset Tag objects for people, cities and scenes.
 */
package lorriren.util;

import android.os.Build;
import android.support.annotation.DrawableRes;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Tag;

public final class PresetTags {
    /**
     * API 21 and above gets notification_small, while older versions fall back to the launcher
     * icon.
     */
    @DrawableRes public static final int notificationIcon = Build.VERSION.SDK_INT >= 21 ? R.drawable.notification_small : R.drawable.ic_launcher;
    /**
     * Every preset shares id 0L, type 6 and the true flag, repeats its label in both text fields,
     * and differs only in label and drawable.
     */
    public static final Tag[] peopleTags = {
            new Tag(0L, 6, "爸爸", "爸爸", true, R.drawable.img_baba),
            new Tag(0L, 6, "妈妈", "妈妈", true, R.drawable.img_mama),
            new Tag(0L, 6, "朋友", "朋友", true, R.drawable.img_pengyou),
            new Tag(0L, 6, "同事", "同事", true, R.drawable.img_tongshi),
    };
    public static final Tag[] cityTags = {
            new Tag(0L, 6, "北京", "北京", true, R.drawable.img_beijing),
            new Tag(0L, 6, "深圳", "深圳", true, R.drawable.img_shenzhen),
            new Tag(0L, 6, "上海", "上海", true, R.drawable.img_shanghai),
            new Tag(0L, 6, "广州", "广州", true, R.drawable.img_guangzhou),
    };
    public static final Tag[] sceneTags = {
            new Tag(0L, 6, "宝宝", "宝宝", true, R.drawable.img_baobao),
            new Tag(0L, 6, "合影", "合影", true, R.drawable.img_heying),
            new Tag(0L, 6, "美食", "美食", true, R.drawable.img_meishi),
            new Tag(0L, 6, "风景", "风景", true, R.drawable.img_fengjing),
    };
}
