package lorriren.ui.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

import com.zhujing.everphotoly.R;

import net.steamcrafted.materialiconlib.a_2;
import net.steamcrafted.materialiconlib.c_2;

public final class SearchIconProvider {

  private Context context;

  public SearchIconProvider(Context context) {
    // Keeps the application context, so the provider never holds an Activity.
    this.context = context.getApplicationContext();
  }

  /**
   * MAGNIFY icon in material grey 500, sized from search_indicator_font_icon_size.
   */
  public Drawable getSearchIcon() {
    return buildIcon(c_2.MAGNIFY, R.color.material_grey_500, R.dimen.search_indicator_font_icon_size);
  }

  private Drawable buildIcon(c_2 icon, @ColorRes int color, @DimenRes int sizeRes) {
    return a_2.a(context)
        .a(icon)
        .e(color)
        .a(sizeRes)
        .a();
  }

}
