/*
 * Applies fetched app settings to UserSettings on the main thread. Non-empty URI templates replace
 * the stored ones, weixinShare and feedback info are always passed on, and update info is stored
 * only when present.
 */
package lorriren.app;

import android.text.TextUtils;

import lorriren.model.ex.api.data.NAppUpdateInfo;
import lorriren.model.ex.api.data.NSettings;
import lorriren.model.ex.api.data.NUriTemplate;
import lorriren.util.rx.dialog.LoggingSubscriber;

class SettingsSubscriber extends LoggingSubscriber<NSettings> {
  final MediaSyncManager owner;

  SettingsSubscriber(MediaSyncManager owner) {
    this.owner = owner;
  }

  @Override
  public void onNext(NSettings settings) {
    // A missing template block, or an empty single template, keeps the value already stored.
    if (settings.uriTemplate != null) {
      NUriTemplate uriTemplate = settings.uriTemplate;
      if (!TextUtils.isEmpty(uriTemplate.avatar)) {
        owner.appSettings.setAvatarTemplate(uriTemplate.avatar);
      }
      if (!TextUtils.isEmpty(uriTemplate.origin)) {
        owner.appSettings.setOriginalTemplate(uriTemplate.origin);
      }
      if (!TextUtils.isEmpty(uriTemplate.p360)) {
        owner.appSettings.setThumbTemplate(uriTemplate.p360);
      }
      if (!TextUtils.isEmpty(uriTemplate.s240)) {
        owner.appSettings.setS240Template(uriTemplate.s240);
      }
      if (!TextUtils.isEmpty(uriTemplate.p1080)) {
        owner.appSettings.setPreviewTemplate(uriTemplate.p1080);
      }
      if (!TextUtils.isEmpty(uriTemplate.video)) {
        owner.appSettings.setVideoTemplate(uriTemplate.video);
      }
    }
    // These two are passed on even when null.
    owner.appSettings.setWeixinShare(settings.weixinShare);
    owner.appSettings.setFeedbackInfo(settings.feedbackInfo);
    NAppUpdateInfo appUpdateInfo = settings.appUpdateInfo;
    if (appUpdateInfo != null) {
      // The update info is converted before it is stored as the current bucket.
      owner.appSettings.setCurrentBucket(appUpdateInfo.toAppUpdateInfo());
    }
  }
}
