package solid.download;

import android.content.Context;
import android.os.AsyncTask;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

import solid.e.CloseUtils;
import solid.e.Logger;

/**
 * Downloads one URL to a file in the given directory. The data goes to "<name>.tmp" first and is
 * renamed when complete, so a finished file is never partial.
 */
public class DownloadRequest extends AsyncTask<Void, Integer, File> {
    public static final int ERROR_IO = -1;
    private static final String TAG = "DownloadRequest";

    private final URL url;
    private final File target;
    private final DownloadCallback callback;
    private final OkHttpClient client;
    private volatile int progress;
    private volatile long contentLength = -1;
    private int errorCode = ERROR_IO;

    /**
     * @throws MalformedURLException when url is not an absolute URL
     * @throws FileNotFoundException when the directory cannot be created
     */
    public DownloadRequest(Context context, String url, String directory, String fileName,
                           DownloadCallback callback, OkHttpClient client)
            throws MalformedURLException, FileNotFoundException {
        this.url = new URL(url);
        File dir = new File(directory);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new FileNotFoundException("cannot create directory " + directory);
        }
        this.target = new File(dir, fileName);
        this.callback = callback;
        this.client = client;
    }

    /**
     * Percent done, 0 to 100. Stays 0 while the server sends no length.
     */
    public int getProgress() {
        return progress;
    }

    /**
     * The length the server announced, or -1 until it is known.
     */
    public long getContentLength() {
        return contentLength;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected File doInBackground(Void... params) {
        File temp = new File(target.getPath() + ".tmp");
        InputStream in = null;
        OutputStream out = null;
        try {
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                errorCode = response.code();
                response.body().close();
                return null;
            }
            ResponseBody body = response.body();
            contentLength = body.contentLength();
            in = body.byteStream();
            out = new FileOutputStream(temp);
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (isCancelled()) {
                    return null;
                }
                out.write(buffer, 0, n);
                done += n;
                if (contentLength > 0) {
                    int percent = (int) (done * 100 / contentLength);
                    if (percent != progress) {
                        progress = percent;
                        publishProgress(percent);
                    }
                }
            }
            out.close();
            out = null;
            if (target.exists() && !target.delete()) {
                return null;
            }
            return temp.renameTo(target) ? target : null;
        } catch (IOException e) {
            Logger.e(TAG, "download " + url + " fail: " + e.toString());
            return null;
        } finally {
            CloseUtils.closeQuietly(in);
            CloseUtils.closeQuietly(out);
            temp.delete();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        callback.onProgress(this);
    }

    @Override
    protected void onPostExecute(File file) {
        if (file != null) {
            progress = 100;
            callback.onComplete(this, file);
        } else {
            callback.onError(errorCode);
        }
    }

    /**
     * A cancelled request ends with onError too, so its owner frees the slot it held.
     */
    @Override
    protected void onCancelled(File file) {
        callback.onError(errorCode);
    }
}
