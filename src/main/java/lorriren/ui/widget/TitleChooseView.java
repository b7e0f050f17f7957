/*
 * Segmented title control of two or three text buttons, of which exactly one is marked selected.
 * Every constructor sets the background and inflates the button layout into this view. The buttons
 * are bound only when inflation finishes, which is also when each gets its own click listener and
 * the left one is selected. setState selects a button by index and stores that index. stateSubject
 * is a public PublishSubject of Integers for outside subscribers.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import rx.subjects.PublishSubject;

public class TitleChooseView extends LinearLayout {

    @Bind(R.id.button_left) TextView buttonLeft;
    @Bind(R.id.button_middle) TextView buttonMiddle;
    @Bind(R.id.button_right) TextView buttonRight;

    /**
     * State codes used by setState: 0 is left, 1 is middle and 2 is right.
     */
    public static int STATE_LEFT = 0;
    public static int STATE_MIDDLE = 1;
    public static int STATE_RIGHT = 2;

    public PublishSubject<Integer> stateSubject = PublishSubject.create();

    /**
     * Last index passed to setState; starts at left.
     */
    int state = TitleChooseView.STATE_LEFT;

    public TitleChooseView(Context context) {
        super(context);
        init(context);
    }

    public TitleChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleChooseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflates view_title_choose with this view as root, so its buttons become direct children of
     * this layout.
     */
    private void init(Context context) {
        setBackgroundResource(R.drawable.title_choose_background);
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_title_choose, this);
    }

    /**
     * Two-button form: the right button is hidden with GONE so it takes no space.
     */
    public void setTexts(String left, String middle) {
        buttonLeft.setText(left);
        buttonMiddle.setText(middle);
        buttonRight.setVisibility(GONE);
    }

    /**
     * Three-button form, which makes the right button visible again if an earlier call hid it.
     */
    public void setTexts(String left, String middle, String right) {
        buttonLeft.setText(left);
        buttonMiddle.setText(middle);

        buttonRight.setVisibility(VISIBLE);
        buttonRight.setText(right);
    }

    /**
     * Any value other than 0 or 1 selects the right button; for example, 5 marks right and is
     * stored as 5.
     */
    public void setState(int state) {
        if (state == TitleChooseView.STATE_LEFT) {
            buttonLeft.setSelected(true);
            buttonMiddle.setSelected(false);
            buttonRight.setSelected(false);
        } else if (state == TitleChooseView.STATE_MIDDLE) {
            buttonLeft.setSelected(false);
            buttonMiddle.setSelected(true);
            buttonRight.setSelected(false);
        } else {
            buttonLeft.setSelected(false);
            buttonMiddle.setSelected(false);
            buttonRight.setSelected(true);
        }
        this.state = state;
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        bindClicks();
        // Runs after bind, because setState and bindClicks both use the bound buttons.
        setState(TitleChooseView.STATE_LEFT);
    }

    private void bindClicks() {
        buttonLeft.setOnClickListener(new TitleFirstClickListener(this));
        buttonMiddle.setOnClickListener(new TitleSecondClickListener(this));
        buttonRight.setOnClickListener(new TitleThirdClickListener(this));
    }
}
