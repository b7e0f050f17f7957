/*
 * Builds the search indicator Drawable with the material icon library: a magnifier glyph tinted
 * material grey 500 and sized by search_indicator_font_icon_size, made fresh on each getSearchIcon
 * call.
 */
package lorriren.ui.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

import com.zhujing.everphotoly.R;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

public final class SearchIconProvider {

  private Context context;

  public SearchIconProvider(Context context) {
    // Keeping the application context means the provider holds no reference to the caller's own
    // Context.
    this.context = context.getApplicationContext();
  }

  public Drawable getSearchIcon() {
    return buildIcon(IconValue.MAGNIFY, R.color.material_grey_500, R.dimen.search_indicator_font_icon_size);
  }

  private Drawable buildIcon(IconValue icon, @ColorRes int color, @DimenRes int sizeRes) {
    return MaterialDrawableBuilder.with(context)
        .setIcon(icon)
        .setColorResource(color)
        .setSizeResource(sizeRes)
        .build();
  }

}
