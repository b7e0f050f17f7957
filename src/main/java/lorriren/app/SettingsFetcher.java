/*
 * Callable step of the settings sync: returns the data part of the API's app-settings response for
 * SettingsSubscriber to apply.
 */
package lorriren.app;

import lorriren.model.ex.api.data.NSettings;

class SettingsFetcher implements rx.functions.Func0 {
  final MediaSyncManager owner;

  SettingsFetcher(MediaSyncManager owner) {
    this.owner = owner;
  }

  @Override
  public Object call() {
    return fetchSettings();
  }

  public NSettings fetchSettings() {
    return owner.api.getAppSettings().data;
  }
}
