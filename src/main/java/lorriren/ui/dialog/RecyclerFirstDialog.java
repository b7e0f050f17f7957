/*
 * Dialog with one OK button field for view binding. The protected constructor only passes the
 * context up.
 */
package lorriren.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import butterknife.Bind;

import com.zhujing.everphotoly.R;

public class RecyclerFirstDialog extends Dialog {

    @Bind(R.id.btn_ok)
    Button btnOk;

    protected RecyclerFirstDialog(Context context) {
        super(context);
    }
}
