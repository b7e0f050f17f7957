/*
 * Immutable bundle of a selected local item, a CloudMedia, and photo, video and total counts.
 * MediaDeleteAction reads media and videoCount from it.
 */
package lorriren.selection;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;

public final class Selection {
  public final LocalMedia media;
  public final CloudMedia album;
  public final int photoCount;
  public final int videoCount;
  public final int totalCount;

  public Selection(LocalMedia media, CloudMedia album, int photoCount, int videoCount, int totalCount) {
    this.media = media;
    this.album = album;
    this.photoCount = photoCount;
    this.videoCount = videoCount;
    this.totalCount = totalCount;
  }
}
