/*
 * Binds the seven views of the folder preview screen by id (the tool overlay, the GL root view,
 * two toolbars, the share bar and two image buttons), casting each to its field's type, and nulls
 * all seven on unbind.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class DirPreviewScreen$$ViewBinder<T extends DirPreviewScreen> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout without any of these ids fails here, and castView
        // fails when the view is not of the field's type.
        view = (View) finder.findRequiredView(source, R.id.toolbar_hider_layout, "field 'photoToolOverlay'");
        target.photoToolOverlay = finder.castView(view, R.id.toolbar_hider_layout, "field 'photoToolOverlay'");
        view = (View) finder.findRequiredView(source, R.id.gl_root_view, "field 'glRootView'");
        target.glRootView = finder.castView(view, R.id.gl_root_view, "field 'glRootView'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.share_bar, "field 'shareBar'");
        target.shareBar = finder.castView(view, R.id.share_bar, "field 'shareBar'");
        view = (View) finder.findRequiredView(source, R.id.edit_toolbar, "field 'editToolbar'");
        target.editToolbar = finder.castView(view, R.id.edit_toolbar, "field 'editToolbar'");
        // The remove_btn view goes into deleteBtn and the action_share_to_stream view into
        // shareButton, and the screen attaches its click listeners through these field names.
        view = (View) finder.findRequiredView(source, R.id.remove_btn, "field 'deleteBtn'");
        target.deleteBtn = finder.castView(view, R.id.remove_btn, "field 'deleteBtn'");
        view = (View) finder.findRequiredView(source, R.id.action_share_to_stream, "field 'shareButton'");
        target.shareButton = finder.castView(view, R.id.action_share_to_stream, "field 'shareButton'");
    }

    @Override
    public void unbind(T target) {
        // Once cleared, the screen must not use these fields until bind runs again.
        target.photoToolOverlay = null;
        target.glRootView = null;
        target.toolbar = null;
        target.shareBar = null;
        target.editToolbar = null;
        target.deleteBtn = null;
        target.shareButton = null;
    }
}
