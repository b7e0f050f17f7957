/*
 * Runs the invite-code screen of a stream: it binds views from the activity, sets up the toolbar
 * and wires click listeners that each receive this screen. Callers fill in the stream, code and
 * expiry through setters, and switch between loading, content and error with showState.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import rx.subjects.PublishSubject;
import lorriren.model.data.Stream;
import lorriren.ui.BaseScreen;
import lorriren.ui.presenter.InviteInfo;
import lorriren.ui.select.LoadResult;
import lorriren.util.ErrorMessages;
import solid.e.ToastUtils;

public class StreamInviteCodeScreen extends BaseScreen {

    /**
     * A PublishSubject hands each item only to observers subscribed when it is emitted, so
     * subscribe before the matching UI action can fire.
     */
    public PublishSubject<InviteInfo> shareEvents = PublishSubject.create();
    public PublishSubject<InviteInfo> copyEvents = PublishSubject.create();
    public PublishSubject<Void> backEvents = PublishSubject.create();

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.content_layout)
    View contentLayout;
    @Bind(R.id.progress)
    View progressView;

    @Bind(R.id.code)
    TextView codeTextView;

    @Bind(R.id.share_weixin)
    ImageButton shareWeixin;

    @Bind(R.id.share_qq)
    ImageButton shareQQ;

    @Bind(R.id.share_sms)
    ImageButton shareSms;

    @Bind(R.id.expire)
    TextView expire;

    /**
     * These hold the last values passed to setInviteCode, setCode and setExpire; each stays null
     * until its setter runs.
     */
    Stream inviteCode;
    String code = null;
    String expireText = null;
    Context context;

    /**
     * Bind first: the view fields are null until ButterKnife.bind runs, and bindListeners needs
     * them too.
     */
    public StreamInviteCodeScreen(Activity activity) {
        context = activity;
        ButterKnife.bind(this, activity);
        toolbar.setTitle(R.string.invite_code);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        bindListeners();
    }

    public void setInviteCode(Stream inviteCode) {
        // Formats the title resource with the stream's name, replacing the constructor's generic
        // title; a null inviteCode throws here.
        toolbar.setTitle(context.getString(R.string.stream_invite_code, inviteCode.name));
        this.inviteCode = inviteCode;
    }

    public void setCode(String code) {
        codeTextView.setText(code);
        this.code = code;
    }

    public void setExpire(String expire) {
        this.expireText = expire;
    }

    public void showState(LoadResult result) {
        // State 1 shows only the spinner, 2 shows only the content, and 3 hides both and shows a
        // long toast; any other value leaves visibility unchanged.
        switch (result.state) {
            case 1:
                progressView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                break;
            case 2:
                progressView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                break;

            case 3:
                progressView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                // resolveErrorMessage gets result.error with the new_invite_code_fail string as
                // fallback.
                ToastUtils.showLongToast(context, ErrorMessages.resolveErrorMessage(result.error,
                        context.getString(R.string.new_invite_code_fail)));
                break;
        }
    }

    private void bindListeners() {
        // Toolbar: navigation, menu
        toolbar.setNavigationOnClickListener(new InviteCodeBackListener(this));
        toolbar.setOnMenuItemClickListener(new InviteCodeMenuListener(this));

        // Share: SMS
        shareSms.setOnClickListener(new InviteCodeRefreshClickListener(this));
        // Share: WeiXin
        shareWeixin.setOnClickListener(new InviteCodeShareClickListener(this));
        // Share: QQ
        shareQQ.setOnClickListener(new InviteCodeShareFallbackListener(this));
    }

}
