/*
 * Mutable row model for one directory setting; DirSettingSwitchListener writes its checked flag
 * directly.
 */
package lorriren.ui.adapter;

import java.util.List;

import lorriren.model.data.Media;
import lorriren.model.data.MediaFolder;

public class DirSettingItem {
  public boolean checked;
  public boolean enabled;
  public String path;
  public int count;
  public List<Media> photos;
  public MediaFolder dir;
}
