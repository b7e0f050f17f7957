/*
 * Centered tip dialog with an icon, title, description and one positive button, set up through
 * chainable setters. The constructor sets the layout, binds views and centers the window, so every
 * setter can be called right after construction. The positive button's click handler is given this
 * dialog, whose listener field setListener fills.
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

public class TipDialog extends Dialog {

    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_description1)
    TextView tvDescription1;
    @Bind(R.id.tv_description2)
    TextView tvDescription2;
    @Bind(R.id.btn_positive)
    Button btnPositive;

    /**
     * Stays null until setListener is called.
     */
    TipActionCallback listener;

    public TipDialog(Context context) {
        super(context, R.style.DialogTheme_Hint);
        setContentView(R.layout.dialog_tip);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER);
        btnPositive.setOnClickListener(new TipDialogClickListener(this));
    }

    public TipDialog setIconRes(@DrawableRes int res) {
        ivImage.setImageResource(res);
        return this;
    }

    public TipDialog setIconUrl(String url) {
        // Picasso loads the image asynchronously, so the icon may appear after the dialog is
        // already showing.
        com.squareup.picasso.Picasso.with(getContext()).load(url)
                .into(ivImage);
        return this;
    }

    public TipDialog setTitleText(CharSequence title) {
        tvTitle.setText(title);
        return this;
    }

    public TipDialog setDescriptionRes(@StringRes int textRes) {
        // Resolves the string now and goes through setDescription, so only the first description
        // view changes.
        return setDescription(getContext().getResources().getString(textRes));
    }

    public TipDialog setDescription(CharSequence description) {
        tvDescription1.setText(description);
        return this;
    }

    public TipDialog setPositiveTextRes(@StringRes int textRes) {
        return setPositiveText(getContext().getString(textRes));
    }

    public TipDialog setPositiveText(CharSequence text) {
        btnPositive.setText(text);
        return this;
    }

    /**
     * Returns this like the other setters, so calls can chain.
     */
    public TipDialog setListener(TipActionCallback listener) {
        this.listener = listener;
        return this;
    }
}
