package lorriren.activity;

import static lorriren.activity.StreamJobsTest.api;
import static lorriren.activity.StreamJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lorriren.App;
import lorriren.app.StreamSpirit;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import lorriren.sns.QQRedirectActivity;
import lorriren.sns.ShareContent;
import lorriren.sns.WeiboRedirectActivity;
import server.CleanSeeds;
import tc.lorriren.wxapi.WXEntryActivity;
import tc.lorriren.wxapi.WeChatKit;

@RunWith(RobolectricTestRunner.class)
public class CleanShareTest extends ServerTest {

    @Test
    public void aMemberSavesTheStreamsPhotosIntoTheirOwnLibrary() throws Exception {
        long id = sharedStream("2100000011", "2100000012");
        StreamActivity activity = StreamJobsTest.open(StreamActivity.class, id);
        selectAll(activity);
        activity.findViewById(R.id.action_save_to_lib).performClick();

        awaitTrue(() -> CleanSeeds.md5s("2100000012").size() == 2);
        assertEquals(CleanSeeds.md5s("2100000011"), CleanSeeds.md5s("2100000012"));
        awaitTrue(() -> activity.getString(R.string.saved_to_lib).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void streamPhotosAreSharedToAnotherAppAsFilesAndASchemaLinkSharesBySms() throws Exception {
        long id = sharedStream("2100000013", "2100000014");
        installed("com.tencent.mobileqq");
        StreamActivity activity = StreamJobsTest.open(StreamActivity.class, id);
        selectAll(activity);
        activity.findViewById(R.id.action_share_to_qq_friend).performClick();

        awaitTrue(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shared.getAction());
        assertEquals("com.tencent.mobileqq", shared.getComponent().getPackageName());
        ArrayList<Uri> files = shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, files.size());
        for (Uri file : files) {
            assertTrue(new File(file.getPath()).length() > 0);
        }

        Intent sms = smsOpenedBy("lorriren://share/sms?address=10086&content=Hello");
        assertEquals("smsto:10086", sms.getDataString());
        assertEquals("Hello", sms.getStringExtra("sms_body"));
        assertEquals("100%", smsOpenedBy("lorriren://share/sms?address=10086&content=100%").getStringExtra("sms_body"));

        Intent moments = new Intent(Intent.ACTION_VIEW, Uri.parse("lorriren://share/weixin-timeline?title=Trip&url=http://s/1"));
        Robolectric.buildActivity(SchemaActivity.class, moments).setup();
        settle();
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theQqRelayShowsTheFailedShareOfTheStandIn() throws Exception {
        Accounts.signIn("2100000015", "secret21");
        ((SessionState) App.getInstance().getBean("session_state")).setInitPhase(100);
        installed("com.tencent.mobileqq");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lorriren://share/qq-friends?title=Trip&url=http://s/1"));
        SchemaActivity schema = Robolectric.buildActivity(SchemaActivity.class, link).setup().get();
        Intent relay = started(schema, QQRedirectActivity.class);
        assertEquals("Trip", relay.getStringExtra(ShareContent.TITLE));

        QQRedirectActivity qq = Robolectric.buildActivity(QQRedirectActivity.class, relay).setup().get();
        settle();
        assertEquals(qq.getString(R.string.share_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(qq.isFinishing());
    }

    @Test
    public void theWeiboRelayTakesTheClientsAnswerAndShowsIt() throws Exception {
        Accounts.signIn("2100000016", "secret21");
        ((SessionState) App.getInstance().getBean("session_state")).setInitPhase(100);
        installed("com.sina.weibo");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lorriren://share/weibo?title=Trip&url=http://s/1"));
        SchemaActivity schema = Robolectric.buildActivity(SchemaActivity.class, link).setup().get();
        Intent relay = started(schema, WeiboRedirectActivity.class);

        ActivityController<WeiboRedirectActivity> weibo = Robolectric.buildActivity(WeiboRedirectActivity.class, relay).setup();
        Intent answer = shadowOf(weibo.get()).getNextStartedActivity();
        assertEquals(WeiboRedirectActivity.class.getName(), answer.getComponent().getClassName());
        assertTrue(!weibo.get().isFinishing());
        weibo.newIntent(answer);
        assertEquals(weibo.get().getString(R.string.share_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(weibo.get().isFinishing());

        Intent stray = new Intent(RuntimeEnvironment.getApplication(), WeiboRedirectActivity.class);
        assertTrue(Robolectric.buildActivity(WeiboRedirectActivity.class, stray).setup().get().isFinishing());
    }

    @Test
    public void theWeixinEntryTurnsTheClientsAnswerIntoTheSignInResult() throws Exception {
        List<Integer> codes = new ArrayList<>();
        WeChatKit.getInstance().authorize().subscribe(m -> codes.add(m.code));
        Intent failed = shadowOf(App.getInstance()).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, failed).setup().get().isFinishing());

        WeChatKit.getInstance().authorize().subscribe(m -> codes.add(m.code));
        Intent cancelled = shadowOf(App.getInstance()).getNextStartedActivity()
                .putExtra("_wxapi_resp_errcode", BaseResp.ErrCode.ERR_USER_CANCEL);
        Robolectric.buildActivity(WXEntryActivity.class, cancelled).setup();
        Robolectric.buildActivity(WXEntryActivity.class, cancelled).setup();
        assertEquals(Arrays.asList(3, 1), codes);
        assertEquals(null, WeChatKit.getInstance().getAuthCallback());
    }

    static void installed(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static Intent started(Activity from, Class<?> type) throws InterruptedException {
        settle();
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(from).getNextStartedActivity();
        }
        assertTrue(next != null);
        return next;
    }

    /** The SMS intent that SchemaActivity starts for the given share link. */
    static Intent smsOpenedBy(String link) {
        SchemaActivity schema = Robolectric.buildActivity(SchemaActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        settle();
        Intent sms = shadowOf(schema).getNextStartedActivity();
        while (sms != null && !Intent.ACTION_SENDTO.equals(sms.getAction())) {
            sms = shadowOf(schema).getNextStartedActivity();
        }
        return sms;
    }

    /** The owner's stream with two photos, joined by a second account that is then signed in and synced. */
    static long sharedStream(String owner, String member) throws Exception {
        Accounts.signIn(owner, "secret21");
        long id = api().createStream("Trip").data.id;
        long t = System.currentTimeMillis();
        api().addMediaToStream(id, Arrays.asList(CleanSeeds.photo(owner, 800, t), CleanSeeds.photo(owner, 800, t - 1000)));
        String token = api().getStreamInviteCode(id).data.token;
        App.getInstance().clearSession();

        Accounts.signIn(member, "secret21");
        api().joinStreamByToken(token);
        ((StreamSpirit) App.getInstance().getBean("sync_spirit")).observeCount().toList().toBlocking().single();
        ((SessionState) App.getInstance().getBean("session_state")).setInitPhase(100);
        StreamManager dao = (StreamManager) App.getInstance().getBean("stream_dao");
        awaitTrue(() -> dao.getStream(id) != null && dao.getStreamMedia(id).size() == 2);
        return id;
    }

    /** A long press on the first photo of the grid (laid out here at the window size), then "select all". */
    static void selectAll(StreamActivity activity) throws InterruptedException {
        ViewGroup grid = (ViewGroup) activity.findViewById(R.id.mosaic_view);
        grid.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(470, MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 470);
        for (int i = 0; i < grid.getChildCount() && !grid.getChildAt(i).performLongClick(); i++) {
        }
        settle();
        ((Toolbar) activity.findViewById(R.id.edit_toolbar)).getMenu().performIdentifierAction(0, 0);
        settle();
    }
}
