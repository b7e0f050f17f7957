/*
 * Holds one row of the local folder list: the MediaFolder behind it, its photos and its display
 * state. The click listeners read dir from it.
 */
package lorriren.ui.main;

import lorriren.model.data.Media;
import lorriren.model.data.MediaFolder;

import java.util.List;

public class LocalDirItem {
    public MediaFolder dir;
    public List<Media> photos;
    public boolean expanded;
    public String name;
    public boolean checked;
    public int level;
}
