/*
 * Runs downloads as DownloadRequest tasks through one shared instance, keyed by download id. At
 * most five run at once unless a start is forced. The rest stay PENDING in the queue and start as
 * onTaskFinished frees slots.
 */
package lorriren.app;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.util.ArrayMap;

import lorriren.App;

import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.util.LinkedList;
import java.util.Map;

import solid.download.DownloadCallback;
import solid.download.DownloadRequest;
import solid.e.StoragePathUtils;

public class DownloadManager {

  private static DownloadManager instance = new DownloadManager();
  /**
   * The context is static and is replaced by each non-null argument to getInstance; a null
   * argument keeps the last one.
   */
  private static Context context;

  private Map<String, DownloadRequest> tasks = new ArrayMap<>();
  private LinkedList<String> queue = new LinkedList<>();
  private int runningCount = 0;

  public static DownloadManager getInstance(Context context) {
    if(context != null) {
      DownloadManager.context = context;
    }
    return instance;
  }

  private DownloadManager() {
  }

  public DownloadRequest getTask(String downloadId) {
    return tasks.get(downloadId);
  }


  public boolean download(String downloadId, String url, DownloadCallback downloadCallback) {
    // Saves into the app directory and never forces a start, so it respects the five-task cap.
    return enqueueDownload(downloadId, StoragePathUtils.appDirectory, url, downloadCallback, false);
  }

  /**
   * The task is recorded in both the map and the queue before it is started. If the cap is
   * reached, it waits there as PENDING. Returns false only when building the request throws one of
   * the two caught exceptions.
   */
  public boolean enqueueDownload(String id, String directory, String url, DownloadCallback downloadCallback, boolean download) {
    try {
      DownloadRequest task = new DownloadRequest(context, id, directory, url, new DownloadListener(this, downloadCallback, id), App.getInstance().createHttpClient());
      tasks.put(id, task);
      queue.add(id);
      runTask(task, download);
      return true;
    } catch (MalformedURLException e) {
      e.printStackTrace();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    return false;
  }

  private synchronized void runTask(DownloadRequest task, boolean force) {
    if (runningCount < 5 || force) {
      runningCount++;
      task.execute();
    }
  }

  /**
   * Frees one slot, then walks the queue in order and offers every PENDING task to runTask. The
   * oldest waiting downloads therefore take the free slots first.
   */
  synchronized final void onTaskFinished(String downloadId) {
    queue.remove(downloadId);
    tasks.remove(downloadId);
    runningCount--;

    for(String did:queue) {
      DownloadRequest task = tasks.get(did);
      if(task!=null && task.getStatus() == AsyncTask.Status.PENDING) {
        runTask(task, false);
      }
    }
  }
}
