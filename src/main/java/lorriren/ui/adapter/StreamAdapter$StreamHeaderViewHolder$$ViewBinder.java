/*
 * Binds the stream header holder to its layout. It finds each required view by id, casts it into
 * the matching field, and attaches click listeners to two views. Clicks on the portraits row call
 * the holder's onLlPortraitsClicked, and clicks on the add button call onIvAddClicked. unbind
 * nulls every view field the bind step filled.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhujing.everphotoly.R;

public class StreamAdapter$StreamHeaderViewHolder$$ViewBinder<T extends StreamAdapter$StreamHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_guide, "field 'shareGuide'");
    target.shareGuide = finder.castView(view, R.id.share_guide, "field 'shareGuide'");
    // The view found here is both stored in llPortraits and used as the click target. The
    // description therefore names the field and the handler method.
    view = finder.findRequiredView(source, R.id.ll_portraits, "field 'llPortraits' and method 'onLlPortraitsClicked'");
    target.llPortraits = finder.castView(view, R.id.ll_portraits, "field 'llPortraits'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches the
    // holder's handler only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onLlPortraitsClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.has_people_face, "field 'faceShowLayout'");
    target.faceShowLayout = finder.castView(view, R.id.has_people_face, "field 'faceShowLayout'");
    view = finder.findRequiredView(source, R.id.no_people_face, "field 'noFace'");
    target.noFace = finder.castView(view, R.id.no_people_face, "field 'noFace'");
    view = finder.findRequiredView(source, R.id.local_state_layout, "field 'localStateLayout'");
    // localStateLayout is declared as a plain View, so it is assigned without a cast.
    target.localStateLayout = view;
    view = finder.findRequiredView(source, R.id.state_content, "field 'localStateTextView'");
    target.localStateTextView = finder.castView(view, R.id.state_content, "field 'localStateTextView'");
    view = finder.findRequiredView(source, R.id.people_face_1_wrap, "field 'face1Wrap'");
    target.face1Wrap = finder.castView(view, R.id.people_face_1_wrap, "field 'face1Wrap'");
    view = finder.findRequiredView(source, R.id.people_face_2_wrap, "field 'face2Wrap'");
    target.face2Wrap = finder.castView(view, R.id.people_face_2_wrap, "field 'face2Wrap'");
    view = finder.findRequiredView(source, R.id.people_face_3_wrap, "field 'face3Wrap'");
    target.face3Wrap = finder.castView(view, R.id.people_face_3_wrap, "field 'face3Wrap'");
    view = finder.findRequiredView(source, R.id.people_face_1, "field 'face1'");
    target.face1 = finder.castView(view, R.id.people_face_1, "field 'face1'");
    view = finder.findRequiredView(source, R.id.people_face_2, "field 'face2'");
    target.face2 = finder.castView(view, R.id.people_face_2, "field 'face2'");
    view = finder.findRequiredView(source, R.id.people_face_3, "field 'face3'");
    target.face3 = finder.castView(view, R.id.people_face_3, "field 'face3'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    // iv_add has no field. It is looked up only to attach the add-click handler.
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onIvAddClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onIvAddClicked();
        }
      });
  }

  /**
   * Only the fields are cleared; iv_add has no field and nothing here touches it.
   */
  @Override public void unbind(T target) {
    target.shareGuide = null;
    target.llPortraits = null;
    target.faceShowLayout = null;
    target.noFace = null;
    target.localStateLayout = null;
    target.localStateTextView = null;
    target.face1Wrap = null;
    target.face2Wrap = null;
    target.face3Wrap = null;
    target.face1 = null;
    target.face2 = null;
    target.face3 = null;
    target.close = null;
  }
}
