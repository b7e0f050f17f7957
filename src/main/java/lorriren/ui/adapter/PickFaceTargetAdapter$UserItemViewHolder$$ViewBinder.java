/*
 * Connects a user row holder to its views: bind finds avatar, name and divider by id inside source
 * and casts the first two to the holder's field types, and unbind clears all three so the holder
 * drops its view references.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class PickFaceTargetAdapter$UserItemViewHolder$$ViewBinder<T extends PickFaceTargetAdapter$UserItemViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // divider needs no cast, because its field is a plain View.
        target.divider = view;
    }

    @Override
    public void unbind(T target) {
        target.avatar = null;
        target.name = null;
        target.divider = null;
    }
}
