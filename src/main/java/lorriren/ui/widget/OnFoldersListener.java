/*
 * Receives a new list of StreamHolder folders.
 */
package lorriren.ui.widget;

import lorriren.ui.select.StreamHolder;

import java.util.List;

public interface OnFoldersListener {
  void onFoldersChanged(List<StreamHolder> folders);
}
