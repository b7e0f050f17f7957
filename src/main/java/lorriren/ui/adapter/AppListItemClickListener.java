/*
 * Turns a tap on one share-target row into an explicit launch intent: the adapter's base intent is
 * copied, pointed at the row's resolved activity, and pushed on the adapter's intentClicks stream.
 */
package lorriren.ui.adapter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import lorriren.ui.select.ShareTargetItem;

class AppListItemClickListener implements View.OnClickListener {
  final AppListAdapter adapter;
  final ShareTargetItem appInfo;

  AppListItemClickListener(AppListAdapter adapter, ShareTargetItem appInfo) {
    this.adapter = adapter;
    this.appInfo = appInfo;
  }

  @Override public void onClick(View v) {
    // Copying leaves the adapter's shared base intent untouched, so one click's component never
    // carries into the next click.
    Intent app = new Intent(adapter.intent);
    ActivityInfo activity = appInfo.resolveInfo.activityInfo;
    app.setComponent(new ComponentName(activity.applicationInfo.packageName, activity.name));
    adapter.intentClicks.onNext(app);
  }
}
