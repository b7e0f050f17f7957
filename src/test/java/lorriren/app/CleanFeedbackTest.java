package lorriren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import lorriren.activity.FeedbackActivity;
import lorriren.activity.MainActivity;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import server.FeedbackConsole;

@RunWith(RobolectricTestRunner.class)
public class CleanFeedbackTest extends ServerTest {

    @Test
    public void theMineTabOpensTheUsersConversationWhereAMessageGoesOutAtOnceAndAReplyIsNotifiedUntilItIsOpened() {
        long uid = Accounts.signIn("2100000021", "secret21").account.id;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.feedback_item).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(uid), open.getStringExtra("conversation_id"));

        // a message sent from that screen reaches the feedback service at once
        ActivityController<FeedbackActivity> screen = Robolectric.buildActivity(FeedbackActivity.class, open).setup();
        java.util.ArrayList<android.view.View> send = new java.util.ArrayList<>();
        screen.get().getWindow().getDecorView().findViewsWithText(send, "Send", android.view.View.FIND_VIEWS_WITH_TEXT);
        ((android.widget.EditText) ((android.view.ViewGroup) send.get(0).getParent()).getChildAt(0)).setText("Upload stops");
        send.get(0).performClick();
        awaitTrue(() -> FeedbackConsole.messages(String.valueOf(uid)).contains("Upload stops"));
        screen.pause().stop().destroy();

        // the feedback service replies; the app hears of it when it is back in front
        FeedbackConsole.reply(String.valueOf(uid), "Fixed in 1.2");
        controller.pause().stop();
        controller.start().resume();
        awaitTrue(() -> notification() != null);
        Notification reply = notification();
        assertEquals("Fixed in 1.2", reply.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(reply.contentIntent).getSavedIntent();
        assertEquals(String.valueOf(uid), tap.getStringExtra("conversation_id"));

        Robolectric.buildActivity(FeedbackActivity.class, tap).setup();
        assertNull(notification());
    }

    static Notification notification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(1);
    }
}
