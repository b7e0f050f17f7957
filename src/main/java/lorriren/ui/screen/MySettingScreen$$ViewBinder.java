/*
 * Generated ButterKnife binder for the settings screen that binds seven views: the toolbar, then
 * three clickable rows (avatar, name, sex), each followed by the child view that shows its current
 * value. bind resolves each id in the given source and casts it to the field's declared type.
 * unbind nulls the same seven fields so the screen stops holding views after teardown.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class MySettingScreen$$ViewBinder<T extends MySettingScreen> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call throws if its id is missing, so binding fails at the first
        // absent view rather than leaving a field null.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The row layouts are bound separately from their value views, because the screen sets
        // click listeners on the rows and text or images on the children.
        view = finder.findRequiredView(source, R.id.avatar_item, "field 'avatarItem'");
        target.avatarItem = finder.castView(view, R.id.avatar_item, "field 'avatarItem'");
        view = finder.findRequiredView(source, R.id.avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.name_item, "field 'nameItem'");
        target.nameItem = finder.castView(view, R.id.name_item, "field 'nameItem'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.sex_item, "field 'sexItem'");
        target.sexItem = finder.castView(view, R.id.sex_item, "field 'sexItem'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.avatarItem = null;
        target.ivAvatar = null;
        target.nameItem = null;
        target.tvName = null;
        target.sexItem = null;
        target.tvSex = null;
    }
}
