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
    public void theMineTabOpensTheUsersConversationAndAReplyIsNotifiedUntilItIsOpened() {
        long uid = Accounts.signIn("2100000021", "secret21").account.id;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.feedback_item).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(uid), open.getStringExtra("conversation_id"));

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
