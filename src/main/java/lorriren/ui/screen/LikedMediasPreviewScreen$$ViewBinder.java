/*
 * Binds the six views that the preview screen needs from an inflated hierarchy, and clears them
 * again on teardown. Each lookup goes through findRequiredView, which fails if the id is not
 * present, and then castView, which checks the view against the field's type; the field name is
 * passed along for error messages. unbind nulls the same fields, so the screen holds no view
 * references once it is unbound.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.opengl.ui.GLRootView;
import lorriren.ui.widget.ExToolbar;
import lorriren.ui.widget.MediaSocialView;
import lorriren.ui.widget.PhotoToolOverlay;
import lorriren.ui.widget.ShareBar;

public class LikedMediasPreviewScreen$$ViewBinder<T extends LikedMediasPreviewScreen> implements ButterKnife.ViewBinder<T>
{

    /**
     * Every lookup is required, so the layout passed as source must contain all six ids; none of
     * these fields can be left null by a successful bind.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        target.photoToolOverlay = (PhotoToolOverlay)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_hider_layout, "field 'photoToolOverlay'"), R.id.toolbar_hider_layout, "field 'photoToolOverlay'");
        target.glRootView = (GLRootView)finder.castView((View)finder.findRequiredView(source, R.id.gl_root_view, "field 'glRootView'"), R.id.gl_root_view, "field 'glRootView'");
        target.toolbar = (Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.shareBar = (ShareBar)finder.castView((View)finder.findRequiredView(source, R.id.share_bar, "field 'shareBar'"), R.id.share_bar, "field 'shareBar'");
        target.editToolbar = (ExToolbar)finder.castView((View)finder.findRequiredView(source, R.id.edit_toolbar, "field 'editToolbar'"), R.id.edit_toolbar, "field 'editToolbar'");
        target.socialLayer = (MediaSocialView)finder.castView((View)finder.findRequiredView(source, R.id.social_layer, "field 'socialLayer'"), R.id.social_layer, "field 'socialLayer'");
    }

    /**
     * Clears exactly the fields that bind sets; a field added to bind needs a matching line here
     * or its view stays referenced.
     */
    @Override
    public void unbind(T target)
    {
        target.photoToolOverlay = null;
        target.glRootView = null;
        target.toolbar = null;
        target.shareBar = null;
        target.editToolbar = null;
        target.socialLayer = null;
    }
}
