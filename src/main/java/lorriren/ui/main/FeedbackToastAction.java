/*
 * Turns the rapid-click count into toasts: hints from five clicks, feedback mode at ten; once in
 * that mode, every click repeats the mode message.
 */
package lorriren.ui.main;

import android.widget.Toast;

import com.zhujing.everphotoly.R;

class FeedbackToastAction implements rx.functions.Action1<Integer> {
    private Toast toast;
    final MineFragment fragment;

    FeedbackToastAction(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Integer i) {
        showFeedbackToast(i);
    }

    public void showFeedbackToast(Integer i) {
        // Created once and then re-texted, so successive counts reuse one toast.
        if (toast == null) {
            toast = Toast.makeText(this.fragment.getActivity(), R.string.in_feedback_mode, Toast.LENGTH_SHORT);
        }

        if (this.fragment.presenter.isFeedbackMode()) {
            toast.setText(R.string.in_feedback_mode);
            toast.show();
        } else if (i >= 10) {
            this.fragment.presenter.enterFeedbackMode();
            toast.setText(R.string.in_feedback_mode);
            toast.show();
        } else if (i >= 5) {
            // E.g. a count of 7 shows 10 - 7 = 3 clicks left; counts below 5 show nothing.
            toast.setText(fragment.getString(R.string.click_to_enter_feedback_mode, 10 - i));
            toast.show();
        }
    }
}
