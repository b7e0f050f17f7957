/*
 * Background thread that takes journal entries from the shared queue and collects them into a
 * batch of at most 100. It uploads the batch as one gzipped JSON payload that also carries device,
 * app and library statistics. A send happens when the flush marker is taken, or when an entry
 * arrives more than two minutes after the last successful send. The loop ends only after shutdown
 * has set the stop flag and interrupted the thread.
 */
package lorriren.app;

import android.content.Context;

import lorriren.App;
import lorriren.model.MediaRepository;
import lorriren.model.SessionState;
import lorriren.model.UserSettings;
import lorriren.model.data.Journal;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.GzipJsonBody;
import lorriren.model.library.LibState;
import lorriren.model.util.DateFormats;
import solid.e.DeviceUtils;
import solid.e.Logger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JournalReporter extends Thread {

    /**
     * Volatile, so the value written by shutdown on another thread is seen in run's interrupt
     * handler.
     */
    private volatile boolean stopRequested = false;

    private final LorrirenApi api;

    private final UserSettings settings;

    private final BlockingQueue<Journal> inputQueue;

    /**
     * Entries collected since the last successful upload. add throws once it holds 100; run's
     * catch prints that and the entry is dropped.
     */
    private final BlockingQueue<Journal> batch;

    private long batchStartTime;

    /**
     * Advanced only by a successful upload, so after a failed send every following entry triggers
     * another attempt.
     */
    private long lastSendTime;

    private final Context context;

    private final String imei;

    private final String androidId;

    private final String macAddress;

    public JournalReporter(UserSettings settings, LorrirenApi api, BlockingQueue<Journal> queue) {
        super("Journal-Reporter");
        this.inputQueue = queue;
        this.settings = settings;
        this.api = api;
        batch = new LinkedBlockingQueue<Journal>(100);
        lastSendTime = System.currentTimeMillis();
        context = App.getInstance();
        // Device identifiers are read once here and reused in every payload.
        imei = DeviceUtils.getImei(context);
        androidId = DeviceUtils.getAndroidId(context);
        macAddress = DeviceUtils.getMacAddress(context);
        batchStartTime = System.currentTimeMillis();
    }

    public void shutdown() {
        // The flag is set before interrupting so that the InterruptedException handler in run sees
        // it and leaves the loop.
        stopRequested = true;
        interrupt();
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            try {
                Journal journal = inputQueue.take();
                // the shared instance marks a flush request
                if (journal == Journal.INSTANCE) {
                    sendBatch();
                } else {
                    Logger.debug("JournalKit", "prepare to send journal: " + journal);
                    batch.add(journal);
                    if (isTimeToSend()) {
                        sendBatch();
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt without a stop request is swallowed and the loop keeps taking
                // entries.
                if (stopRequested) {
                    break;
                }
            } catch (Throwable e) {
                // Any other failure is only printed, so one bad entry or payload does not end the
                // thread.
                e.printStackTrace();
            }
        }
    }

    private boolean isTimeToSend() {
        // Strictly more than 120000 ms, so an entry taken exactly two minutes after the last send
        // does not trigger one.
        return System.currentTimeMillis() - lastSendTime > 120000L;
    }

    private void sendBatch() {
        // A flush with nothing batched sends no request.
        if (batch.size() == 0)
            return;

        Logger.debug("JournalKit", "start send journal");
        try {
            JSONObject payload = buildPayload();
            // Attempts count from 1 and the error is rethrown only when i > 3. Failures at
            // attempts 1, 2 and 3 retry; a fourth reaches the outer catch, leaving the batch and
            // timestamps as they were.
            for (int i = 1; ; i++) {
                try {
                    api.uploadLogs(new GzipJsonBody(payload.toString()));
                    break;
                } catch (Throwable e) {
                    Logger.warn("JournalKit", 
                            "send log fail " + e);
                    if (i > 3)
                        throw e;
                }
            }
            batch.clear();
            batchStartTime = System.currentTimeMillis();
            lastSendTime = System.currentTimeMillis();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private JSONObject buildPayload() throws JSONException {
        SessionState sessionKit = (SessionState) App.getInstance().findBean(
                "session_state");
        StreamSpirit syncKit = (StreamSpirit) App.getInstance().findBean(
                "sync_spirit");

        MediaRepository libDao = (MediaRepository) App.getInstance().findBean(
            "lib_dao");

        JSONObject device = new JSONObject();
        device.put("os", "android");
        device.put("os_version", android.os.Build.VERSION.SDK_INT);
        device.put("model", android.os.Build.MODEL);
        device.put("imei", imei);
        device.put("android_id", androidId);
        device.put("mac", macAddress);
        device.put("free_space", DeviceUtils.getAvailableExternalStorage());
        device.put("total_space", DeviceUtils.getTotalExternalStorage());

        JSONObject app = new JSONObject();
        app.put("name", "lorriren");
        app.put("version", "1.1.2");
        app.put("channel", "360app");
        if (sessionKit != null) {
            app.put("auto_backup", sessionKit.isSyncEnabled());
            app.put("cellular_backup", sessionKit.isSyncInMobileEnabled());
        }

        JSONObject stats = new JSONObject();
        // Library counts are filled only when both the sync and library beans are registered;
        // otherwise stats stays empty.
        if (syncKit != null && libDao != null) {
            LibState syncState = libDao.mediaListState;
            stats.put("remain_media_count", syncState.getUnuploadedCount());
            stats.put("remain_cv_count", syncState.getUnrecognizedCount());
            stats.put("cleanable_media", syncState.getUploadedCount());
        }

        JSONArray logs = new JSONArray();
        for (Journal jn : batch) {
            JSONObject jo = jn.toJson();
            if (jo != null)
                logs.put(jo);
            Logger.debug("JournalKit", "send journal: " + jn);
        }

        JSONObject payload = new JSONObject();
        payload.put("user_id", settings.getUid());
        payload.put("start_time", DateFormats.formatTime(batchStartTime));
        payload.put("end_time", DateFormats.formatTime(System.currentTimeMillis()));
        payload.put("app", app);
        payload.put("device", device);
        payload.put("stats", stats);
        payload.put("logs", logs);

        return payload;
    }
}
