package lorriren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lorriren.App;
import lorriren.app.StreamSpirit;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class SecretStreamTest extends ServerTest {

    @Test
    public void aStreamMadeSecretIsListedAmongTheSecretStreamsAndOpensFromThere() {
        Accounts.signIn("1900000201", "secret19");
        LorrirenApi api = (LorrirenApi) App.getInstance().getBean("api");
        long trip = api.createStream("Trip").data.id;
        api.createStream("Home");
        ((StreamSpirit) App.getInstance().getBean("sync_spirit")).observeCount().toBlocking().last();

        StreamActivity stream = Robolectric.buildActivity(StreamActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StreamActivity.class).putExtra("stream_id", trip))
                .setup().get();
        settle();
        ((Toolbar) stream.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_stream_secret, 0);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(await(() -> api.getStream(trip).data.secret));

        SecretStreamActivity secret = Robolectric.buildActivity(SecretStreamActivity.class).setup().get();
        RecyclerView list = secret.findViewById(R.id.list);
        assertTrue(await(() -> row(list, "Trip") != null));
        assertEquals(null, row(list, "Home"));
        row(list, "Trip").performClick();
        Intent opened = shadowOf(secret).getNextStartedActivity();
        assertEquals(StreamActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(trip, opened.getLongExtra("stream_id", 0));
    }

    /** The list row that shows text, once the list is laid out. */
    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
