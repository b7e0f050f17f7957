package lorriren.util.rx.dialog;

import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

class ModifyStreamNameCallback extends MaterialDialog.ButtonCallback {
    final ModifyStreamNameAction owner;
    final c.p subscriber;

    ModifyStreamNameCallback(ModifyStreamNameAction modifyStreamNameAction,
        c.p subscriber) {
        super();
        this.owner = modifyStreamNameAction;
        this.subscriber = subscriber;
    }

    /**
     * The typed text is passed on, and f_ is called, only when the dialog has a custom view.
     * Otherwise b passes nothing.
     */
    @Override
    public void b(MaterialDialog dialog) {
        View dialogView = dialog.g();
        if (dialogView != null) {
            this.subscriber.a(((EditText) dialogView.findViewById(R.id.name_edit)).getText()
                .toString());
            this.subscriber.f_();
        }
    }

    /**
     * c calls f_ without passing any value, so on this path the subscriber gets no name.
     */
    @Override
    public void c(MaterialDialog dialog) {
        this.subscriber.f_();
    }
}
