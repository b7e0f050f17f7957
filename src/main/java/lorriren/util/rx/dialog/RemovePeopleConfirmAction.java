/*
 * Confirms removing media from a person on each subscription. The person's display name is
 * formatted into both the title and the content. RemovePeopleConfirmCallback emits the copied list
 * and completes on remove.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;
import lorriren.model.data.Person;

import java.util.ArrayList;
import java.util.List;

final class RemovePeopleConfirmAction implements OnSubscribe {
    final List<Media> media;
    final Person person;
    final Context context;

    RemovePeopleConfirmAction(List<Media> media, Person person, Context context) {
        this.media = media;
        this.person = person;
        this.context = context;
    }

    @Override
    public void call(Object o) {
        showRemovePeopleDialog((rx.Subscriber) o);
    }

    public void showRemovePeopleDialog(rx.Subscriber<? super List<Media>> subscriber) {
        // Copied so the emitted list is unaffected by later changes to the caller's list.
        ArrayList<Media> photos = new ArrayList<>(media);
        // An empty list shows nothing and sends nothing, not even onCompleted().
        if (photos.size() <= 0) {
            return;
        }

        // A null person gives an empty name, so both strings are still formatted, with nothing
        // where the name goes.
        String personName = person != null ? person.displayName : "";
        String title = context.getString(R.string.remove_media_from_people_confirm_title, personName);
        String content = context.getString(R.string.remove_media_from_people_confirm_content, personName);

        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(R.string.remove)
                .negativeText(R.string.cancel)
                .callback(new RemovePeopleConfirmCallback(this, subscriber, photos))
                .build()
                .show();
    }

}
