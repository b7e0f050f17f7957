package lorriren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.umeng.fb.model.Reply;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import lorriren.activity.FeedbackActivity;
import lorriren.activity.MainActivity;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class CleanFeedbackTest extends ServerTest {

    @Test
    public void theMineTabOpensTheUsersConversationAndADevReplyIsNotifiedUntilItIsOpened() {
        long uid = Accounts.signIn("2100000021", "secret21").account.id;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.feedback_item).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(uid), open.getStringExtra("conversation_id"));

        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) find(screen.findViewById(R.id.fragment_container), EditText.class)).setText("Album is slow");
        find(screen.findViewById(R.id.fragment_container), Button.class).performClick();
        ListView list = (ListView) find(screen.findViewById(R.id.fragment_container), ListView.class);
        assertEquals(Arrays.asList(screen.getString(R.string.feedback_welcome), "Album is slow"),
                Arrays.asList(list.getAdapter().getItem(0), list.getAdapter().getItem(1)));

        FeedbackManager manager = FeedbackManager.getInstance();
        FeedbackListener sync = new FeedbackListener(new FeedbackSyncAction(manager));
        sync.onReceiveDevReply(Collections.<Reply>emptyList());
        assertNull(notification());
        sync.onReceiveDevReply(Arrays.asList(new Reply("Fixed in 1.2", Reply.TYPE_DEV_REPLY, 1L)));
        Notification reply = notification();
        assertEquals("Fixed in 1.2", reply.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(reply.contentIntent).getSavedIntent();
        assertEquals(String.valueOf(uid), tap.getStringExtra("conversation_id"));

        Robolectric.buildActivity(FeedbackActivity.class, tap).setup();
        assertNull(notification());
    }

    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Notification notification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(1);
    }
}
