/*
 * Mutable description of a hint: a type (TYPE_TIP or TYPE_CONFIRM), title and content, an image
 * URL or drawable resource, primary and cancel buttons with Action1 callbacks, and period,
 * show-count and priority values.
 */
package lorriren.model.data;

import android.support.annotation.DrawableRes;

import rx.functions.Action1;

public class HintInfo {
  public static final int TYPE_TIP = 1;
  public static final int TYPE_CONFIRM = 2;

  public long id;
  public int type;
  public String title;
  public String content;
  public String image;
  /**
   * Stays -1 until a drawable resource is assigned.
   */
  @DrawableRes
  public int imageRes = -1;
  public String actionPrimary;
  public String buttonPrimary;
  public Action1<Void> primaryAction;
  public String actionCancel;
  public String buttonCancel;
  public Action1<Void> cancelAction;
  public long actionPeriod;
  public int maxShow;
  public int priority;
}
