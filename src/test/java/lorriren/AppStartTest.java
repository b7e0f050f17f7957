package lorriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lorriren.activity.AuthActivity;
import lorriren.activity.SplashActivity;
import lorriren.activity.VideoSplashActivity;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ServerTest {

    @Test
    public void freshInstallGoesFromTheLauncherThroughTheVideoSplashToSignIn() {
        App app = App.getInstance();
        for (String bean : new String[]{"app_state", "app_db", "share_bucket", "api", "contact_model",
                "trace_kit", "media_path_spirit", "ui_spirit", "schema_kit", "network_spirit",
                "journal_kit", "notify_spirit", "push_spirit"}) {
            assertNotNull(bean, app.findBean(bean));
        }
        assertEquals(null, app.findBean("session_state"));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(splash.isFinishing());

        Intent video = shadowOf(splash).getNextStartedActivity();
        assertEquals(VideoSplashActivity.class.getName(), video.getComponent().getClassName());
        Activity videoSplash = Robolectric.buildActivity(VideoSplashActivity.class, video).setup().get();
        awaitTrue(() -> new java.io.File(videoSplash.getCacheDir(), "splash-android.mp4").length() > 0);
        videoSplash.findViewById(R.id.skip).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent auth = shadowOf(videoSplash).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        Activity signIn = Robolectric.buildActivity(AuthActivity.class, auth).setup().get();
        View root = signIn.getWindow().getDecorView();
        assertTrue(hasShownText(root, "Login"));
        assertTrue(hasShownText(root, "Register"));
    }

    @Test
    public void theTokenGoesToTheApiButNotToAnImageOnAnotherHost() throws Exception {
        Accounts.signIn("1300000991", "secret1");
        List<String> seen = new CopyOnWriteArrayList<>();
        HttpServer images = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        images.createContext("/", exchange -> {
            seen.add(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            exchange.sendResponseHeaders(200, 1);
            exchange.getResponseBody().write('x');
            exchange.close();
        });
        images.start();
        try {
            new OkHttpDownloader(App.getInstance())
                    .load(Uri.parse("http://localhost:" + images.getAddress().getPort() + "/a.webp"), 0)
                    .getInputStream().close();
        } finally {
            images.stop(0);
        }
        assertEquals("[null]", seen.toString());
        // the API's own host still gets it
        assertNotNull(((LorrirenApi) App.getInstance().getBean("api")).getSelfProfile().data);
    }

    private static boolean hasShownText(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasShownText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
