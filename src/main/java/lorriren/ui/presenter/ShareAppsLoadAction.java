package lorriren.ui.presenter;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import c.h_2;

import lorriren.App;
import lorriren.ui.select.ShareTargetItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ShareAppsLoadAction implements h_2 {
  final TimelinePresenter presenter;

  ShareAppsLoadAction(TimelinePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object arg) {
    this.loadApps(((c.p) arg));
  }

  /**
   * Lists every activity that can handle the share intent, loading each label and icon up front.
   * Those loads query the package manager per entry, so loadShareApps subscribes this on
   * c.g.n.b(). No match emits an empty list.
   */
  public void loadApps(c.p<? super List<ShareTargetItem>> subscriber) {
    List<ShareTargetItem> items = new ArrayList<>();
    PackageManager packageManager = App.getInstance().getPackageManager();
    // 65536 is PackageManager.MATCH_DEFAULT_ONLY
    List resolveInfos = packageManager.queryIntentActivities(this.presenter.createShareIntent(), 65536);
    Iterator iterator = resolveInfos.iterator();
    while (iterator.hasNext()) {
      Object info = iterator.next();
      ShareTargetItem item = new ShareTargetItem();
      item.resolveInfo = ((ResolveInfo) info);
      item.label = ((ResolveInfo) info).loadLabel(packageManager);
      item.icon = ((ResolveInfo) info).loadIcon(packageManager);
      items.add(item);
    }
    subscriber.a(items);
    subscriber.f_();
  }
}
