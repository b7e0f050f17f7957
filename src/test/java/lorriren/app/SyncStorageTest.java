package lorriren.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import lorriren.activity.MainActivity;
import lorriren.testing.Accounts;
import lorriren.testing.DeviceMedia;
import lorriren.testing.ServerTest;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import server.SyncSeeds;
import solid.util.FileMd5;

@RunWith(RobolectricTestRunner.class)
public class SyncStorageTest extends ServerTest {

    @Test
    public void aFullDeviceWithBackedUpMediaGetsTheLowStorageNoticeOnceOnForeground() throws Exception {
        DeviceMedia.install();
        Accounts.signIn("2200000051", "secret1");
        // a 150 MiB file on the device that is in the cloud already
        DeviceMedia.add("DCIM/Camera", "big.png", 1500000000000L, 0xffff0000);
        File big = new File(DeviceMedia.folder("DCIM/Camera"), "big.png");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(150L * 1024 * 1024);
        }
        SyncSeeds.backedUp("2200000051", FileMd5.md5(big.getPath()), big.length());
        DeviceMedia.importIntoLibrary();
        // 10% of the storage is free
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 100000, 100000);

        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notices = shadowOf(manager);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(true, await(() -> notices.size() == 1));
        assertEquals("Low storage notification title",
                shadowOf(notices.getAllNotifications().get(0)).getContentTitle().toString());

        // once shown, the notice waits two weeks: the next foreground shows none
        manager.cancelAll();
        main.pause().stop();
        // the check runs 5 s after the foreground: the test waits until that timer has run
        AtomicInteger checks = new AtomicInteger();
        RxJavaHooks.setOnComputationScheduler(real -> new Scheduler() {
            @Override
            public Worker createWorker() {
                return new CountedWorker(real.createWorker(), 5000, checks);
            }
        });
        main.start().resume();
        RxJavaHooks.setOnComputationScheduler(null);
        awaitTrue(() -> checks.get() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notices.size());
    }

    /** A worker that counts the actions it ran that were scheduled with the given delay. */
    private static final class CountedWorker extends Scheduler.Worker {
        private final Scheduler.Worker worker;
        private final long delayMs;
        private final AtomicInteger count;

        CountedWorker(Scheduler.Worker worker, long delayMs, AtomicInteger count) {
            this.worker = worker;
            this.delayMs = delayMs;
            this.count = count;
        }

        @Override
        public Subscription schedule(Action0 action) {
            return worker.schedule(action);
        }

        @Override
        public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
            return worker.schedule(() -> {
                action.call();
                if (unit.toMillis(delay) == delayMs) {
                    count.incrementAndGet();
                }
            }, delay, unit);
        }

        @Override
        public void unsubscribe() {
            worker.unsubscribe();
        }

        @Override
        public boolean isUnsubscribed() {
            return worker.isUnsubscribed();
        }
    }
}
