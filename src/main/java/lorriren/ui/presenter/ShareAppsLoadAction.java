package lorriren.ui.presenter;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import rx.Observable;

import lorriren.App;
import lorriren.ui.select.ShareTargetItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ShareAppsLoadAction implements Observable.OnSubscribe {
  final TimelinePresenter presenter;

  ShareAppsLoadAction(TimelinePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object arg) {
    this.loadApps(((rx.Subscriber) arg));
  }

  /**
   * Lists every activity that can handle the share intent, loading each label and icon up front.
   * Those loads query the package manager per entry, so loadShareApps subscribes this on
   * rx.schedulers.Schedulers.io(). No match emits an empty list.
   */
  public void loadApps(rx.Subscriber<? super List<ShareTargetItem>> subscriber) {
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
    subscriber.onNext(items);
    subscriber.onCompleted();
  }
}
