/*
 * Binds the OK button of RecyclerFirstDialog by id and nulls it on unbind. Binding fails if the
 * view is missing or is not a Button.
 */
package lorriren.ui.dialog;

import android.view.View;

import com.zhujing.everphotoly.R;

public class RecyclerFirstDialog$$ViewBinder<T extends RecyclerFirstDialog> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.btnOk = (android.widget.Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'"), R.id.btn_ok, "field 'btnOk'");
    }

    @Override
    public void unbind(T target) {
        target.btnOk = null;
    }
}
