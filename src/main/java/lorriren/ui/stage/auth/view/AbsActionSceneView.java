/*
 * Base class for the auth scene views. After inflation it binds a progress view and a content view
 * and switches between them so only one is visible. It also hides the soft keyboard on request.
 * hideProgress overrides a supertype method and reports whether it changed anything.
 */
package lorriren.ui.stage.auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.flow.BackHandler;
import lorriren.util.rx.widget.RxBaseView;

public abstract class AbsActionSceneView extends RxBaseView implements BackHandler {

    @Bind(R.id.progress) View progress;
    @Bind(R.id.content) View contentView;

    public AbsActionSceneView(Context c) {
        super(c);
    }

    public AbsActionSceneView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding follows super.onFinishInflate so the child views exist. ButterKnife picks the
        // binder by the runtime class, so subclass fields are filled here too.
        ButterKnife.bind(this);
    }

    // Only a visible progress is handled; it is swapped back to the content.
    @Override public boolean hideProgress() {
        if (progress.getVisibility() != VISIBLE) {
            return false;
        }
        showContent();
        return true;
    }

    /**
     * Both views are set on every switch, so calling it twice in a row leaves the same state.
     */
    protected void showContent() {
        progress.setVisibility(GONE);
        contentView.setVisibility(VISIBLE);
    }

    /**
     * Hides the content while progress shows, so the form cannot be touched during a request.
     */
    protected void showProgress() {
        progress.setVisibility(VISIBLE);
        contentView.setVisibility(GONE);
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // A flags value of 0 requests no extra hide behaviour. The window token ties the request
        // to this view's window.
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }
}
