/*
 * Binds the five views of the liked-media grid screen (mosaic grid, normal toolbar, edit toolbar,
 * share bar and progress bar) by id, and nulls them again in unbind. Every lookup is required, so
 * binding fails if the layout lacks any of these ids; castView checks each view against its
 * field's type, and the field name goes into the error message.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.ShareBar;
import lorriren.ui.widget.mosaic.MosaicView;

public class LikedMediasScreen$$ViewBinder<T extends LikedMediasScreen> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        target.mosaicView = (MosaicView)finder.castView((View)finder.findRequiredView(source, R.id.mosaic_view, "field 'mosaicView'"), R.id.mosaic_view, "field 'mosaicView'");
        target.toolbar = (Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // The edit toolbar is bound as a plain Toolbar; the layout's view only has to be a Toolbar
        // subtype.
        target.editToolbar = (Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.edit_toolbar, "field 'editToolbar'"), R.id.edit_toolbar, "field 'editToolbar'");
        target.shareBar = (ShareBar)finder.castView((View)finder.findRequiredView(source, R.id.share_bar, "field 'shareBar'"), R.id.share_bar, "field 'shareBar'");
        target.progress = (ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    }

    @Override
    public void unbind(T target)
    {
        target.mosaicView = null;
        target.toolbar = null;
        target.editToolbar = null;
        target.shareBar = null;
        target.progress = null;
    }
}
