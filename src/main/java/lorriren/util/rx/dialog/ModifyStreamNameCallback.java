package lorriren.util.rx.dialog;

import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

class ModifyStreamNameCallback extends MaterialDialog.ButtonCallback {
    final ModifyStreamNameAction owner;
    final rx.Subscriber subscriber;

    ModifyStreamNameCallback(ModifyStreamNameAction modifyStreamNameAction,
        rx.Subscriber subscriber) {
        super();
        this.owner = modifyStreamNameAction;
        this.subscriber = subscriber;
    }

    /**
     * The typed text is passed on, and onCompleted is called, only when the dialog has a custom view.
     * Otherwise b passes nothing.
     */
    @Override
    public void onPositive(MaterialDialog dialog) {
        View dialogView = dialog.getCustomView();
        if (dialogView != null) {
            this.subscriber.onNext(((EditText) dialogView.findViewById(R.id.name_edit)).getText()
                .toString());
            this.subscriber.onCompleted();
        }
    }

    /**
     * c calls onCompleted without passing any value, so on this path the subscriber gets no name.
     */
    @Override
    public void onNegative(MaterialDialog dialog) {
        this.subscriber.onCompleted();
    }
}
