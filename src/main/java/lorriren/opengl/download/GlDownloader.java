package lorriren.opengl.download;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import lorriren.opengl.data.DownloadEntry;
import lorriren.opengl.data.Downloader;
import lorriren.opengl.orientation.GlViewHost;
import lorriren.opengl.util.JobContext;

import solid.e.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Fetches a URL to a file on the host's network workers. The calling job waits, checking for
 * cancel, so a cancelled job returns at once and the fetch is dropped.
 */
public class GlDownloader implements Downloader {
    private static final String TAG = "GlDownloader";
    private static final long POLL_MS = 100;

    private final GlViewHost host;

    public GlDownloader(GlViewHost host) {
        this.host = host;
    }

    /**
     * The file is written under a ".part" name and renamed when complete, so writeTo never holds
     * half a file.
     */
    @Override
    public DownloadEntry download(JobContext jc, OkHttpClient client, String url, String writeTo) {
        if (jc.isCancelled()) {
            return null;
        }
        File target = new File(writeTo);
        File temp = new File(writeTo + ".part");
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Call call = client.newCall(new Request.Builder().url(url).build());
        Future<Boolean> fetch = host.getGlView().submitNetwork(new FetchToFile(call, temp));
        boolean ok;
        try {
            while (true) {
                if (jc.isCancelled()) {
                    call.cancel();
                    fetch.cancel(true);
                    return null;
                }
                try {
                    ok = fetch.get(POLL_MS, TimeUnit.MILLISECONDS);
                    break;
                } catch (TimeoutException e) {
                    // still running; check for cancel again
                }
            }
        } catch (InterruptedException e) {
            call.cancel();
            fetch.cancel(true);
            return null;
        } catch (ExecutionException e) {
            Logger.e(TAG, "download failed " + url + ": " + e.getCause());
            temp.delete();
            return null;
        }
        if (!ok || !temp.renameTo(target)) {
            temp.delete();
            return null;
        }
        return new DownloadEntry(target);
    }

    private static class FetchToFile implements Callable<Boolean> {
        private final Call call;
        private final File file;

        FetchToFile(Call call, File file) {
            this.call = call;
            this.file = file;
        }

        /**
         * False for an HTTP error or a broken transfer; the partial file is deleted.
         */
        @Override
        public Boolean call() {
            Response response = null;
            try {
                response = call.execute();
                if (!response.isSuccessful()) {
                    Logger.e(TAG, "download failed with http " + response.code());
                    return false;
                }
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (Thread.currentThread().isInterrupted()) {
                            throw new IOException("interrupted");
                        }
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
                return true;
            } catch (IOException e) {
                file.delete();
                return false;
            } finally {
                if (response != null) {
                    try {
                        response.body().close();
                    } catch (IOException e) {
                        // the stream is gone already
                    }
                }
            }
        }
    }
}
