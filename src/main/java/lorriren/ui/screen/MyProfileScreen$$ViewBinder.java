/*
 * Generated ButterKnife binder that fills and clears the two view fields of a profile screen. bind
 * looks up each view in the source by id and casts it to the field's type, and unbind sets both
 * fields back to null.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class MyProfileScreen$$ViewBinder<T extends MyProfileScreen> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source, so the layout must
        // contain both views; the quoted field name goes into that error message.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.listView = null;
    }
}
