package lorriren.ui.stage.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lorriren.App;
import lorriren.activity.AuthActivity;
import lorriren.activity.InitActivity;
import lorriren.flow.PathContainerView;
import lorriren.model.UserSettings;
import lorriren.testing.ServerTest;
import android.support.v7.widget.RecyclerView;

import lorriren.flow.FlowHelper;
import lorriren.model.data.ParcelItem;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.testing.Accounts;
import lorriren.ui.stage.WeixinBindMobileStage;
import lorriren.ui.stage.auth.view.LastAccountSceneView;
import lorriren.ui.stage.auth.view.ManualResetPasswordSceneView;
import lorriren.ui.stage.auth.view.NewAccountSceneView;
import lorriren.ui.stage.auth.view.ResetPasswordSceneView;
import lorriren.ui.stage.auth.view.WeixinAuthSceneView;
import lorriren.ui.stage.auth.view.WeixinBindMobileSceneView;
import lorriren.util.ConfigKeys;
import tc.lorriren.wxapi.WXEntryActivity;
import lorriren.ui.stage.auth.view.LoginSceneView;
import lorriren.ui.stage.auth.view.RegisterCodeSceneView;
import lorriren.ui.stage.auth.view.RegisterSceneView;

import server.SmsCodes;

@RunWith(RobolectricTestRunner.class)
public class AuthFlowTest extends ServerTest {

    @Test
    public void registrationWithTheSmsCodeSignsInAndTheLastAccountSignsInAgain() {
        Activity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        click(auth, R.id.register_btn);
        View register = scene(auth);
        assertTrue(register instanceof RegisterSceneView);

        type(register, R.id.name_edit, "");
        type(register, R.id.mobile_edit, "15000000001");
        type(register, R.id.password_edit, "secret-pass");
        click(register, R.id.register_btn);
        assertEquals(auth.getString(R.string.error_name_empty), ShadowToast.getTextOfLatestToast());

        type(register, R.id.name_edit, "Ada");
        click(register, R.id.register_btn);
        awaitTrue(() -> scene(auth) instanceof RegisterCodeSceneView);
        View codeScene = scene(auth);
        assertEquals("+8615000000001", text(codeScene, R.id.mobile));
        String code = SmsCodes.last("register", "+8615000000001");
        assertNotNull(code);

        type(codeScene, R.id.code_edit, code.equals("000000") ? "111111" : "000000");
        click(codeScene, R.id.verify_btn);
        awaitTrue(() -> codeScene.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertNull(App.getInstance().findBean("session_state"));

        type(codeScene, R.id.code_edit, code);
        click(codeScene, R.id.verify_btn);
        awaitTrue(auth::isFinishing);
        assertEquals(InitActivity.class.getName(), nextActivity(auth).getComponent().getClassName());
        assertNotNull(App.getInstance().findBean("session_state"));
        UserSettings appState = App.getInstance().getBean("app_state");
        assertEquals("Ada", appState.getProfile().name);

        App.getInstance().clearSession();
        Activity again = Robolectric.buildActivity(AuthActivity.class).setup().get();
        View last = scene(again);
        assertTrue(last instanceof LastAccountSceneView);
        assertEquals("150****0001", text(last, R.id.user_text));
        type(last, R.id.password_edit, "wrong-pass");
        click(last, R.id.login_btn);
        awaitTrue(() -> last.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertFalse(again.isFinishing());
        type(last, R.id.password_edit, "secret-pass");
        click(last, R.id.login_btn);
        awaitTrue(again::isFinishing);
        assertEquals(InitActivity.class.getName(), nextActivity(again).getComponent().getClassName());
        assertTrue(appState.hasAccessToken());
    }

    @Test
    public void mobileLoginWithAChosenCountryCode() {
        Accounts.signIn("+85215000000002", "secret-pass");
        App.getInstance().clearSession();
        Activity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        click(auth, R.id.switch_btn);
        View login = scene(auth);
        assertTrue(login instanceof LoginSceneView);
        assertEquals("", text(login, R.id.mobile_edit));
        assertEquals("+86", text(login, R.id.tv_country));
        click(login, R.id.login_btn);
        assertEquals(auth.getString(R.string.error_mobile_empty), ShadowToast.getTextOfLatestToast());

        type(login, R.id.mobile_edit, "15000000002");
        click(login, R.id.tv_country);
        RecyclerView countries = (RecyclerView) scene(auth).findViewById(R.id.content);
        awaitTrue(() -> countries.getChildCount() > 1);
        View row = null;
        for (int i = 0; i < countries.getChildCount(); i++) {
            if ("+852".equals(text(countries.getChildAt(i), R.id.tv_country_code))) {
                row = countries.getChildAt(i);
            }
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View back = scene(auth);
        assertTrue(back instanceof LoginSceneView);
        assertEquals("+852", text(back, R.id.tv_country));
        assertEquals("15000000002", text(back, R.id.mobile_edit));
        click(back, R.id.forgot_password_btn);
        assertEquals("+852", text(scene(auth), R.id.tv_country));
        click(auth, R.id.back_btn);
        View again = scene(auth);
        assertEquals("+852", text(again, R.id.tv_country));

        type(again, R.id.password_edit, "secret-pass");
        click(again, R.id.login_btn);
        awaitTrue(auth::isFinishing);
        assertEquals(InitActivity.class.getName(), nextActivity(auth).getComponent().getClassName());
        UserSettings appState = App.getInstance().getBean("app_state");
        assertEquals("+85215000000002", appState.getProfile().mobile);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        Accounts.signIn("+8615000000003", "old-pass-1");
        App.getInstance().clearSession();
        Activity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        click(auth, R.id.forgot_password_btn);
        View forgot = scene(auth);
        type(forgot, R.id.mobile_edit, "15999999999");
        click(forgot, R.id.request_code_btn);
        awaitTrue(() -> forgot.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);

        type(forgot, R.id.mobile_edit, "15000000003");
        click(forgot, R.id.request_code_btn);
        awaitTrue(() -> scene(auth) instanceof ResetPasswordSceneView);
        View reset = scene(auth);
        assertEquals("+8615000000003", text(reset, R.id.mobile));
        type(reset, R.id.code_edit, SmsCodes.last("password", "+8615000000003"));
        type(reset, R.id.password_edit, "short");
        click(reset, R.id.btn);
        assertEquals(auth.getString(R.string.error_password_length), ShadowToast.getTextOfLatestToast());

        type(reset, R.id.password_edit, "new-pass-1");
        click(reset, R.id.btn);
        awaitTrue(() -> scene(auth) instanceof LastAccountSceneView);
        assertEquals(auth.getString(R.string.reset_password_success), ShadowToast.getTextOfLatestToast());
        View last = scene(auth);
        type(last, R.id.password_edit, "new-pass-1");
        click(last, R.id.login_btn);
        awaitTrue(auth::isFinishing);
    }

    @Test
    public void signedInUserChangesThePasswordWithTheSmsCode() {
        Accounts.signIn("+8615000000004", "old-pass-1");
        Intent intent = new Intent(App.getInstance(), AuthActivity.class).putExtra("reset_password", true);
        Activity auth = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        View change = scene(auth);
        assertTrue(change instanceof ManualResetPasswordSceneView);
        awaitTrue(() -> "+8615000000004".equals(text(change, R.id.mobile)));
        type(change, R.id.code_edit, "");
        click(change, R.id.btn_ok);
        assertEquals(auth.getString(R.string.error_code_empty), ShadowToast.getTextOfLatestToast());

        type(change, R.id.code_edit, SmsCodes.last("password", "+8615000000004"));
        type(change, R.id.password_edit, "new-pass-2");
        click(change, R.id.btn_ok);
        awaitTrue(auth::isFinishing);
        assertEquals(auth.getString(R.string.reset_password_manually), ShadowToast.getTextOfLatestToast());
        LorrirenApi api = App.getInstance().getBean("api");
        assertEquals("+8615000000004", api.login("+8615000000004", ConfigKeys.prefixedKey("new-pass-2"))
                .data.toProfileToken("").account.mobile);
        UserSettings appState = App.getInstance().getBean("app_state");
        assertTrue(appState.hasAccessToken());
    }

    @Test
    public void weixinSignInIsRefusedWithoutAClient() {
        Activity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        click(auth, R.id.weixin_btn);
        assertTrue(scene(auth) instanceof WeixinAuthSceneView);
        Intent answer = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(auth.getString(R.string.weixin_auth_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(scene(auth) instanceof NewAccountSceneView);

        FlowHelper.get(auth).push(new WeixinBindMobileStage(new ParcelItem("open-1", "Wei", null, "wx-token")));
        shadowOf(Looper.getMainLooper()).idle();
        View bind = scene(auth);
        assertEquals("Wei", text(bind, R.id.name));
        type(bind, R.id.mobile_edit, "15000000005");
        click(bind, R.id.request_code_btn);
        awaitTrue(() -> bind.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        assertTrue(scene(auth) instanceof WeixinBindMobileSceneView);
        assertNull(App.getInstance().findBean("session_state"));
    }

    @Test
    public void aWeixinAnswerThatCarriesAnotherStateIsRefused() {
        Activity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        click(auth, R.id.weixin_btn);
        Intent answer = shadowOf(App.getInstance()).getNextStartedActivity();
        answer.putExtra("_wxapi_resp_errcode", 0);
        answer.putExtra("_wxapi_sendauth_resp_state", "lorriren-oauth-1");
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(auth.getString(R.string.weixin_auth_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(scene(auth) instanceof NewAccountSceneView);
    }

    @Test
    public void anExpiredSessionLeadsBackToSignInWithTheSessionCleared() {
        Accounts.signIn("+8615000000006", "secret-pass");
        UserSettings appState = App.getInstance().getBean("app_state");
        LorrirenApi api = App.getInstance().getBean("api");
        api.logout();
        try {
            api.getSelfProfile();
        } catch (RuntimeException expected) {
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(App.getInstance().getString(R.string.error_session_expired), ShadowToast.getTextOfLatestToast());
        assertEquals(AuthActivity.class.getName(),
                shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(appState.hasAccessToken());
        assertNull(App.getInstance().findBean("session_state"));
    }

    static View scene(Activity auth) {
        return ((PathContainerView) auth.findViewById(R.id.path_container_view)).getSceneView();
    }

    static void click(Activity activity, int id) {
        click(scene(activity), id);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent nextActivity(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
