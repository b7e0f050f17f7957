/*
 * Strategy that collects some list of views from a given ViewGroup.
 */
package lorriren.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface ChildViewsFinder {
  List<View> findChildViews(ViewGroup viewGroup);
}
