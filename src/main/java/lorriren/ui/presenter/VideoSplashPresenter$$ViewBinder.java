/*
 * Binding class for the @Bind fields of VideoSplashPresenter. bind looks up the video and skip
 * views and assigns them; unbind clears both fields.
 */
package lorriren.ui.presenter;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class VideoSplashPresenter$$ViewBinder<T extends VideoSplashPresenter>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the given field
    // description goes into the message.
    view = finder.findRequiredView(source, R.id.video, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.skip, "field 'skipBtn'");
    target.skipBtn = view;
  }

  @Override public void unbind(T target) {
    target.videoView = null;
    target.skipBtn = null;
  }
}
