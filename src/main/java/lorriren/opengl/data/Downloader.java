package lorriren.opengl.data;

import com.squareup.okhttp.OkHttpClient;

import lorriren.opengl.util.JobContext;

public interface Downloader {
    /**
     * Fetches url into the file writeTo. Returns null on failure or when the job is cancelled.
     */
    DownloadEntry download(JobContext jc, OkHttpClient client, String url, String writeTo);
}
