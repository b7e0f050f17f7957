package lorriren.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.zhujing.everphotoly.R;

import rx.Observable;
import rx.subjects.PublishSubject;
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
    PublishSubject<String> nameSubject = PublishSubject.create();

    public SetSuggestionNameDialog(Context context, List<String> suggestions) {
        super(context, R.style.AppTheme_Translucent);

        setContentView(R.layout.dialog_set_suggestion_name);

        nameScreen = new SetSuggestionNameScreen(this, getWindow().getDecorView());
        nameScreen.getNameSubject().subscribe(new NameInputListener(SetSuggestionNameDialog.this));
        nameScreen.showSuggestions(suggestions);

        // The keyboard is requested visible for typing. The window pans instead of resizing.
        getWindow().getAttributes().softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        getWindow().getAttributes().windowAnimations = R.style.PopDialogAnimation;
    }

    /**
     * This returns the same subject, typed only as Observable for callers.
     */
    public Observable<String> getNameSubject() {
        return nameSubject;
    }
}
