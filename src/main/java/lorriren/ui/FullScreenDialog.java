/*
 * Base dialog that uses the app theme, drops the title bar and sizes its window to fill the
 * screen.
 */
package lorriren.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.zhujing.everphotoly.R;

public abstract class FullScreenDialog extends Dialog {

    public FullScreenDialog(Context context) {
        super(context, R.style.AppTheme);

        // requestWindowFeature must run before any content is set, which is why it is in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
