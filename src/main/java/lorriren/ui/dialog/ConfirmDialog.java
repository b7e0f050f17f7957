/*
 * Centered confirm dialog with an image, a title, a description and two buttons, configured
 * through chained setters that each return this. The constructor inflates the layout, binds the
 * views and attaches one click listener object to each button, passing the dialog itself.
 * setCallback stores a ConfirmCallback in a package-visible field.
 */
package lorriren.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class ConfirmDialog extends Dialog {

    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_description1)
    TextView tvDescription1;
    @Bind(R.id.tv_description2)
    TextView tvDescription2;
    @Bind(R.id.btn_negative)
    Button btnNegative;
    @Bind(R.id.btn_positive)
    Button btnPositive;

    /**
     * Null until setCallback is called; a later call replaces the earlier value.
     */
    ConfirmCallback callback;

    public ConfirmDialog(Context context) {
        super(context, R.style.DialogTheme_Hint);

        setContentView(R.layout.dialog_confirm);
        // Bind after setContentView, since every setter and the listener wiring below write to
        // bound views.
        ButterKnife.bind(this);

        getWindow().setGravity(Gravity.CENTER);

        btnNegative.setOnClickListener(new ConfirmPrimaryClickListener(this));
        btnPositive.setOnClickListener(new ConfirmSecondaryClickListener(this));
    }

    public ConfirmDialog setImageRes(@DrawableRes int imageRes) {
        ivImage.setImageResource(imageRes);
        return this;
    }

    public ConfirmDialog setImageUrl(String url) {
        // Picasso loads the URL into ivImage asynchronously, so the image may appear after the
        // dialog is already visible.
        com.squareup.picasso.Picasso.with(getContext()).load(url).into(ivImage);
        return this;
    }

    public ConfirmDialog setTitleText(CharSequence title) {
        tvTitle.setText(title);
        return this;
    }

    public ConfirmDialog setDescription(CharSequence description) {
        tvDescription1.setText(description);
        return this;
    }

    public ConfirmDialog setPositiveRes(@StringRes int btnRes) {
        // Resolves the string resource with the dialog's context and delegates to setPositiveText;
        // setNegativeRes does the same for the other button.
        return setPositiveText(getContext().getString(btnRes));
    }

    public ConfirmDialog setPositiveText(CharSequence btnText) {
        btnPositive.setText(btnText);
        return this;
    }

    public ConfirmDialog setNegativeRes(@StringRes int btnRes) {
        return setNegativeText(getContext().getString(btnRes));
    }

    public ConfirmDialog setNegativeText(CharSequence btnText) {
        btnNegative.setText(btnText);
        return this;
    }

    public ConfirmDialog setCallback(ConfirmCallback callback) {
        this.callback = callback;
        return this;
    }
}
