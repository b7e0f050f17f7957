/*
 * Fetches path info from the API, loads its root paths and paths into the path store, and saves
 * the response. A null response or null data is only logged as an error, and nothing is stored.
 */
package lorriren.app;

import lorriren.model.ex.api.data.NPathInfo;
import lorriren.model.ex.api.data.NPathInfoResponse;

import solid.e.Logger;

class PathInfoLoader implements rx.functions.Action0 {
  final MediaSyncManager owner;

  PathInfoLoader(MediaSyncManager owner) {
    this.owner = owner;
  }

  @Override
  public void call() {
    NPathInfoResponse response = owner.api.getPathInfo();
    if (response == null || response.data == null) {
      Logger.error(MediaSyncManager.TAG, "path info is invalid");
    } else {
      NPathInfo pathInfo = response.data;
      owner.pathStore.loadPaths(pathInfo.rootPaths, pathInfo.paths);
      PathInfoKit.savePathInfo(response);
    }
  }
}
