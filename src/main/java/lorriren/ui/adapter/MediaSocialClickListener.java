/*
 * Turns a tap on a social entry into one of two events. If it carries a reply, a RemoteFile packed
 * with the entry's fields goes out on itemClicks; otherwise the raw view goes out on viewClicks.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.data.MediaMeta;
import lorriren.model.data.RemoteFile;
import lorriren.model.data.User;

class MediaSocialClickListener implements View.OnClickListener {
  final StreamMediaSocialAdapter adapter;
  final MediaMeta media;

  MediaSocialClickListener(StreamMediaSocialAdapter adapter, MediaMeta media) {
    this.adapter = adapter;
    this.media = media;
  }

  public void onClick(View view) {
    // Entries whose size equals the adapter's mediaId go to viewClicks instead.
    if(this.media.size != this.adapter.mediaId) {
      User user = this.adapter.findUser(this.media.size);
      RemoteFile file = new RemoteFile();
      // The reply goes to this comment (its activity id is in path) and to its author (size).
      file.setUrl(String.valueOf(this.media.size));
      // path must hold a decimal number; Long.parseLong throws NumberFormatException otherwise,
      // null included.
      file.setUpdateTime(Long.parseLong(this.media.path));
      // With no matching user, the token is left unset.
      if(user != null) {
        file.setToken(user.getDisplayName());
      }

      file.setName(this.media.md5);
      file.setSize(this.media.mediaId);
      file.setTimestamp(this.media.albumId);
      this.adapter.itemClicks.onNext(file);
    } else {
      this.adapter.viewClicks.onNext(view);
    }

  }
}
