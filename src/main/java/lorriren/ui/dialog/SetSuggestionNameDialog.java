package lorriren.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.zhujing.everphotoly.R;

import c.a_2;
import c.h.c_2;
import lorriren.ui.screen.SetSuggestionNameScreen;

import java.util.List;

/**
 * Asks for a name and offers suggestions. Whatever the screen emits is passed on through
 * nameSubject.
 */
public class SetSuggestionNameDialog extends Dialog {

    private SetSuggestionNameScreen nameScreen;

    /**
     * This is created at field initialisation, so it already exists when the constructor wires
     * NameInputListener to it.
     */
    c_2<String> nameSubject = c_2.h();

    public SetSuggestionNameDialog(Context context, List<String> suggestions) {
        super(context, R.style.AppTheme_Translucent);

        setContentView(R.layout.dialog_set_suggestion_name);

        nameScreen = new SetSuggestionNameScreen(this, getWindow().getDecorView());
        nameScreen.getNameSubject().c(new NameInputListener(SetSuggestionNameDialog.this));
        nameScreen.showSuggestions(suggestions);

        // The keyboard is requested visible for typing. The window pans instead of resizing.
        getWindow().getAttributes().softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        getWindow().getAttributes().windowAnimations = R.style.PopDialogAnimation;
    }

    /**
     * This returns the same subject, typed only as a_2 for callers.
     */
    public a_2<String> getNameSubject() {
        return nameSubject;
    }
}
