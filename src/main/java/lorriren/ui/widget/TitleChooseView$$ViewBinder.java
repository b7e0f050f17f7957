/*
 * Connects the three title buttons of a TitleChooseView to the views with ids button_left,
 * button_middle and button_right, casting each to TextView, and nulls them again on unbind. A
 * missing or wrongly typed view fails the bind with a message naming the field.
 */
package lorriren.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class TitleChooseView$$ViewBinder<T extends lorriren.ui.widget.TitleChooseView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.button_left, "field 'buttonLeft'");
        target.buttonLeft = (android.widget.TextView) finder.castView(view, R.id.button_left, "field 'buttonLeft'");
        view = finder.findRequiredView(source, R.id.button_middle, "field 'buttonMiddle'");
        target.buttonMiddle = (android.widget.TextView) finder.castView(view, R.id.button_middle, "field 'buttonMiddle'");
        view = finder.findRequiredView(source, R.id.button_right, "field 'buttonRight'");
        target.buttonRight = (android.widget.TextView) finder.castView(view, R.id.button_right, "field 'buttonRight'");
    }

    /**
     * Clears exactly the three fields that bind sets.
     */
    @Override
    public void unbind(T target) {
        target.buttonLeft = null;
        target.buttonMiddle = null;
        target.buttonRight = null;
    }
}
