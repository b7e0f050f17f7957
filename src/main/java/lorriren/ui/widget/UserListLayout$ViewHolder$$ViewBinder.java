/*
 * Connects the avatar, name and extra fields of a UserListLayout$ViewHolder to the views with ids
 * avatar, name and extra inside the source view, casting them to ImageView and TextView. The
 * required lookups make a missing view fail the bind, and unbind nulls the three fields.
 */
package lorriren.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class UserListLayout$ViewHolder$$ViewBinder<T extends lorriren.ui.widget.UserListLayout$ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView'");
        target.avatarView = (android.widget.ImageView) finder.castView(view, R.id.avatar, "field 'avatarView'");
        view = finder.findRequiredView(source, R.id.name, "field 'nameView'");
        target.nameView = (android.widget.TextView) finder.castView(view, R.id.name, "field 'nameView'");
        view = finder.findRequiredView(source, R.id.extra, "field 'extraView'");
        target.extraView = (android.widget.TextView) finder.castView(view, R.id.extra, "field 'extraView'");
    }

    /**
     * Clears exactly the fields that bind sets.
     */
    @Override
    public void unbind(T target) {
        target.avatarView = null;
        target.nameView = null;
        target.extraView = null;
    }
}
