/*
 * Binds eight view fields of a LibPreviewScreen to the views with matching ids under a source, and
 * clears the same eight fields on unbind. Each field is looked up with findRequiredView and then
 * cast to its declared type with castView. Both calls get the field's description so that a
 * missing or mistyped view can be named in an error. bind must run before the screen touches any
 * of these fields, and after unbind they are all null.
 */
package lorriren.ui.screen;

public class LibPreviewScreen$$ViewBinder<T extends lorriren.ui.screen.LibPreviewScreen> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is independent, so the order of the assignments does not matter. A single
     * missing required view stops binding at that field, and the fields after it stay unassigned.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.photoToolOverlay = finder.castView((android.view.View) finder.findRequiredView(source, com.zhujing.everphotoly.R.id.toolbar_hider_layout, "field 'photoToolOverlay'"), com.zhujing.everphotoly.R.id.toolbar_hider_layout, "field 'photoToolOverlay'");
        target.glRootView = finder.castView((android.view.View) finder.findRequiredView(source, com.zhujing.everphotoly.R.id.gl_root_view, "field 'glRootView'"), com.zhujing.everphotoly.R.id.gl_root_view, "field 'glRootView'");
        target.toolbar = finder.castView((android.view.View) finder.findRequiredView(source, com.zhujing.everphotoly.R.id.toolbar, "field 'toolbar'"), com.zhujing.everphotoly.R.id.toolbar, "field 'toolbar'");
        target.shareBar = finder.castView((android.view.View) finder.findRequiredView(source, com.zhujing.everphotoly.R.id.share_bar, "field 'shareBar'"), com.zhujing.everphotoly.R.id.share_bar, "field 'shareBar'");
        target.editToolbar = finder.castView((android.view.View) finder.findRequiredView(source, com.zhujing.everphotoly.R.id.edit_toolbar, "field 'editToolbar'"), com.zhujing.everphotoly.R.id.edit_toolbar, "field 'editToolbar'");
        target.deleteBtn = finder.castView((android.view.View) finder.findRequiredView(source, com.zhujing.everphotoly.R.id.remove_btn, "field 'deleteBtn'"), com.zhujing.everphotoly.R.id.remove_btn, "field 'deleteBtn'");
        target.shareToStream = finder.castView((android.view.View) finder.findRequiredView(source, com.zhujing.everphotoly.R.id.action_share_to_stream, "field 'shareToStream'"), com.zhujing.everphotoly.R.id.action_share_to_stream, "field 'shareToStream'");
        target.recovery = finder.castView((android.view.View) finder.findRequiredView(source, com.zhujing.everphotoly.R.id.action_recovery, "field 'recovery'"), com.zhujing.everphotoly.R.id.action_recovery, "field 'recovery'");
    }

    /**
     * Only drops the references held by the target. The views themselves are not changed, and a
     * later bind can assign fresh ones.
     */
    @Override public void unbind(T target) {
        target.photoToolOverlay = null;
        target.glRootView = null;
        target.toolbar = null;
        target.shareBar = null;
        target.editToolbar = null;
        target.deleteBtn = null;
        target.shareToStream = null;
        target.recovery = null;
    }
}
