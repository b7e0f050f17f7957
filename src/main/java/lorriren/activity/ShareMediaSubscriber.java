/*
 * Turns selected local media into share items and sends them to the chosen target. Each input is
 * looked up by localId. A stored record whose md5 matches a cloud item contributes that cloud
 * item, otherwise the stored record itself, and an unstored input is inserted and then used as
 * given. The assembled list goes to shareModel.shareItems, whose result ShareStreamSubscriber
 * handles.
 */
package lorriren.activity;

import android.text.TextUtils;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.ui.dialog.StreamNameDialog;
import lorriren.ui.select.ActionResult;
import lorriren.util.rx.dialog.LoggingSubscriber;
import solid.e.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ShareMediaSubscriber extends LoggingSubscriber<List<LocalMedia>> {
    final Share2StreamActivity activity;
    final ActionResult target;
    final StreamNameDialog dialog;

    ShareMediaSubscriber(Share2StreamActivity activity, ActionResult target, StreamNameDialog dialog) {
        this.activity = activity;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onNext(List<LocalMedia> localMedia) {
        // A raw List because it mixes CloudMedia and LocalMedia entries; order follows the input
        // list.
        List items = new ArrayList<>();
        Iterator<LocalMedia> iterator = localMedia.iterator();
        while (iterator.hasNext()) {
            LocalMedia m = iterator.next();
            // Prefer the stored cloud copy; unknown local media is saved first.
            LocalMedia localMedia1 = activity.mediaModel.getLocalMediaById(m.localId);
            if (localMedia1 != null) {
                if (!TextUtils.isEmpty(localMedia1.md5)) {
                    CloudMedia cloudMedia = activity.mediaModel.getCloudMediaByKey(localMedia1.md5);
                    if (cloudMedia != null) {
                        items.add(cloudMedia);
                    } else {
                        items.add(localMedia1);
                    }
                } else {
                    items.add(localMedia1);
                }
            } else {
                activity.mediaModel.insertLocalMedia(CollectionUtils.asList(m));
                items.add(m);
            }
        }

        // One share call covers all items, made only after the whole list is built.
        activity.shareModel.shareItems(activity, target, items).subscribe(new ShareStreamSubscriber(this));
    }
}
