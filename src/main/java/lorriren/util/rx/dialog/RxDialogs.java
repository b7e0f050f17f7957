/*
 * Gives static entry points that turn dialogs into cold Observables. RxJava calls the stored
 * action's call() with the subscriber on every subscribe, so subscribing twice runs the action
 * twice. For the actions shown alongside, each subscription builds a new dialog, emits at most one
 * value from a button callback and never calls onError. The actions implement raw OnSubscribe, so
 * each return type is set by the signature here and is not checked against what the callback
 * emits. configureSoftInput, the one non-factory method, is package-private so that actions such
 * as JoinStreamAction can call it.
 */
package lorriren.util.rx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.data.MediaKey;
import lorriren.model.data.Person;
import lorriren.model.ex.api.data.NCreatePeopleConfirm;

import java.io.File;
import java.util.Collection;
import java.util.List;

/**
 * Each factory wraps a single action in rx.Observable.create(...). None of these methods builds or shows a
 * dialog itself; the dialog is built in the action's call(), from the object passed to it.
 */
public final class RxDialogs {

    public static rx.Observable<Boolean> initRetry(Context context) {
        return rx.Observable.create(new InitRetryAction(context));
    }

    /**
     * The cancel flag is passed on to NewStreamAction unchanged, and values are typed
     * StreamResult.
     */
    public static rx.Observable<StreamResult> newStream(Context context, boolean cancel) {
        return rx.Observable.create(new NewStreamAction(context, cancel));
    }

    /**
     * After join is pressed, it emits the code_edit text exactly as typed and then completes. Join
     * stays disabled while the field is empty.
     */
    public static rx.Observable<String> joinStream(Context context) {
        return rx.Observable.create(new JoinStreamAction(context));
    }

    public static rx.Observable<Boolean> secretStream(Context context) {
        return rx.Observable.create(new SecretStreamAction(context));
    }

    public static rx.Observable<Boolean> trafficWarning(Context context) {
        return rx.Observable.create(new TrafficWarningAction(context));
    }

  public static rx.Observable<String> modifyStreamName(Context context, String defaultName) {
    return rx.Observable.create(new ModifyStreamNameAction(context, defaultName));
  }

    public static rx.Observable<String> modifyName(Context context, String defaultName) {
        return rx.Observable.create(new ModifyNameAction(context, defaultName));
    }

    public static rx.Observable<Integer> pickSex(Context context) {
        return rx.Observable.create(new SexPickerAction(context));
    }

    /**
     * Takes the same arguments as modifyName but builds a ModifyScreenNameAction instead.
     */
    public static rx.Observable<String> modifyName2(Context context, String defaultName) {
        return rx.Observable.create(new ModifyScreenNameAction(context, defaultName));
    }

    public static rx.Observable<Boolean> inviteDialog(Context context) {
        return rx.Observable.create(new InviteDialogAction(context));
    }

    public static rx.Observable<Boolean> userExist(Context context) {
        return rx.Observable.create(new UserExistAction(context));
    }

    public static rx.Observable<Boolean> disableSync(Context context) {
        return rx.Observable.create(new DisableSyncAction(context));
    }

    public static rx.Observable<Boolean> mobileUpload(Context context) {
        return rx.Observable.create(new MobileUploadAction(context));
    }

    public static rx.Observable<Boolean> enableWifiSync(Context context) {
        return rx.Observable.create(new EnableWifiSyncAction(context));
    }

    public static rx.Observable<Boolean> deleteStream(Context context) {
        return rx.Observable.create(new DeleteStreamAction(context));
    }

    public static rx.Observable<Boolean> exitStream(Context context) {
        return rx.Observable.create(new ExitStreamAction(context));
    }

    public static rx.Observable<Boolean> disablePassword(Context context) {
        return rx.Observable.create(new PasswordDisableAction(context));
    }

    public static rx.Observable<Boolean> setPassword(Context context) {
        return rx.Observable.create(new PasswordSetAction(context));
    }

    public static rx.Observable<Boolean> openDirSync(Context context) {
        return rx.Observable.create(new OpenDirSyncAction(context));
    }

    public static rx.Observable<Boolean> closeDirSync(Context context) {
        return rx.Observable.create(new CloseDirSyncAction(context));
    }

    /**
     * The only value is null, because Void has no instance, so subscribers should react to the
     * event and not use the value.
     */
    public static rx.Observable<Void> confirmClean(Context context) {
        return rx.Observable.create(new CleanConfirmAction(context));
    }

    /**
     * Emits the File from the gallery or camera picker chosen in the options list, then completes.
     * Tapping an item outside those two emits nothing.
     */
    public static rx.Observable<File> pickAvatar(Context context) {
        return rx.Observable.create(new AvatarOptionsAction(context));
    }

    /**
     * Completes on both buttons, with true for ok and false for cancel.
     */
    public static rx.Observable<Boolean> confirmLogout(Context context) {
        return rx.Observable.create(new LogoutConfirmAction(context));
    }

    public static rx.Observable<Void> recycleFirst(Context context) {
        return rx.Observable.create(new RecycleFirstAction(context));
    }

    /**
     * The argument order is swapped when passed on: RemovePhotosAction takes the collection first
     * and the context second.
     */
    public static rx.Observable<Collection<MediaItem>> removePhotos(Context context, Collection<MediaItem> medias) {
        return rx.Observable.create(new RemovePhotosAction(medias, context));
    }

    /**
     * The cast to Collection<Media> is unchecked and only changes the static type, and no element
     * is converted or checked.
     */
    public static rx.Observable<Collection<Media>> encryptPhotos(Context context, Collection<? extends Media> medias) {
        return rx.Observable.create(new EncryptPhotosAction((Collection<Media>) medias, context));
    }

    /**
     * An empty collection gives a stream that never emits or completes, because the action returns
     * before showing a dialog. The same holds for confirmDecrypt, confirmRecycle,
     * confirmRemoveLocal, confirmDelete, confirmRemoveFromPeople and confirmRemoveFromEntity.
     */
    public static rx.Observable<Collection<MediaKey>> confirmEncrypt(Context context, Collection<? extends MediaKey> medias) {
        return rx.Observable.create(new EncryptConfirmAction(medias, context));
    }

    public static rx.Observable<Collection<Media>> confirmDecrypt(Context context, Collection<? extends Media> medias) {
        return rx.Observable.create(new DecryptConfirmAction(medias, context));
    }

    public static rx.Observable<Collection<Media>> confirmRecycle(Context context, Collection<? extends Media> medias) {
        return rx.Observable.create(new RecycleConfirmAction(medias, context));
    }

    public static rx.Observable<Collection<Media>> confirmRemoveLocal(Context context, Collection<? extends Media> medias) {
        return rx.Observable.create(new RemoveLocalConfirmAction(medias, context));
    }

    public static rx.Observable<Collection<Media>> confirmDelete(Context context, Collection<? extends Media> medias) {
        return rx.Observable.create(new DeleteConfirmAction(medias, context));
    }

    /**
     * A null person is accepted, and the dialog then shows an empty name.
     */
    public static rx.Observable<List<Media>> confirmRemoveFromPeople(Context context, List<Media> media, Person person) {
        return rx.Observable.create(new RemovePeopleConfirmAction(media, person, context));
    }

    /**
     * Unlike the other media confirmations, the dialog text has no item count.
     */
    public static rx.Observable<List<Media>> confirmRemoveFromEntity(Context context, List<Media> media) {
        return rx.Observable.create(new RemoveEntityConfirmAction(media, context));
    }

    public static rx.Observable<Boolean> confirmPeople(Context context, NCreatePeopleConfirm confirm) {
        return rx.Observable.create(new PeopleConfirmAction(context, confirm));
    }

    /**
     * Shows the message as content with a single ok button. After ok, PeopleConfirmCallback emits
     * one null value and completes.
     */
    public static rx.Observable<Void> showMessage(Context context, String message) {
        return rx.Observable.create(new ShowMessageAction(context, message));
    }

    public static rx.Observable<Void> addFriend(Context context, String message) {
        return rx.Observable.create(new AddFriendAction(context, message));
    }

    public static rx.Observable<Boolean> choose(Context context, String title, String left, String right) {
        return rx.Observable.create(new ChoiceDialogAction(context, title, left, right));
    }

    public static rx.Observable<Void> recognizingHint(Activity activity) {
        return rx.Observable.create(new RecognizingHintAction(activity));
    }

    public static rx.Observable<Boolean> syncHint(Activity activity) {
        return rx.Observable.create(new SyncHintAction(activity));
    }

    public static rx.Observable<Integer> sortStream(Activity context, int sort) {
        return rx.Observable.create(new SortStreamAction(context, sort));
    }

    public static rx.Observable<Boolean> invite(Activity activity) {
        return rx.Observable.create(new InviteAction(activity));
    }
  /**
   * Asks the window to show the soft keyboard when the dialog takes focus. JoinStreamAction calls
   * it on a built dialog before show().
   */
  static void configureSoftInput(@NonNull Dialog dialog) {
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
