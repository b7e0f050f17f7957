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
 * Each factory wraps a single action in c.a_2.a(...). None of these methods builds or shows a
 * dialog itself; the dialog is built in the action's call(), from the object passed to it.
 */
public final class RxDialogs {

    public static c.a_2<Boolean> initRetry(Context context) {
        return c.a_2.a(new InitRetryAction(context));
    }

    public static c.a_2<StreamResult> newStream(Context context, boolean cancel) {
        return c.a_2.a(new NewStreamAction(context, cancel));
    }

    /**
     * Emits the code typed into code_edit. The button for DialogAction.POSITIVE is enabled only
     * while that field holds one or more characters.
     */
    public static c.a_2<String> joinStream(Context context) {
        return c.a_2.a(new JoinStreamAction(context));
    }

    public static c.a_2<Boolean> secretStream(Context context) {
        return c.a_2.a(new SecretStreamAction(context));
    }

    public static c.a_2<Boolean> trafficWarning(Context context) {
        return c.a_2.a(new TrafficWarningAction(context));
    }

  public static c.a_2<String> modifyStreamName(Context context, String defaultName) {
    return c.a_2.a(new ModifyStreamNameAction(context, defaultName));
  }

    public static c.a_2<String> modifyName(Context context, String defaultName) {
        return c.a_2.a(new ModifyNameAction(context, defaultName));
    }

    public static c.a_2<Integer> pickSex(Context context) {
        return c.a_2.a(new SexPickerAction(context));
    }

    public static c.a_2<String> modifyName2(Context context, String defaultName) {
        return c.a_2.a(new ModifyNameAction2(context, defaultName));
    }

    public static c.a_2<Boolean> inviteDialog(Context context) {
        return c.a_2.a(new InviteDialogAction(context));
    }

    public static c.a_2<Boolean> userExist(Context context) {
        return c.a_2.a(new UserExistAction(context));
    }

    public static c.a_2<Boolean> disableSync(Context context) {
        return c.a_2.a(new DisableSyncAction(context));
    }

    public static c.a_2<Boolean> mobileUpload(Context context) {
        return c.a_2.a(new MobileUploadAction(context));
    }

    public static c.a_2<Boolean> enableWifiSync(Context context) {
        return c.a_2.a(new EnableWifiSyncAction(context));
    }

    public static c.a_2<Boolean> deleteStream(Context context) {
        return c.a_2.a(new DeleteStreamAction(context));
    }

    public static c.a_2<Boolean> exitStream(Context context) {
        return c.a_2.a(new ExitStreamAction(context));
    }

    public static c.a_2<Boolean> disablePassword(Context context) {
        return c.a_2.a(new PasswordDisableAction(context));
    }

    public static c.a_2<Boolean> setPassword(Context context) {
        return c.a_2.a(new PasswordSetAction(context));
    }

    public static c.a_2<Boolean> openDirSync(Context context) {
        return c.a_2.a(new OpenDirSyncAction(context));
    }

    public static c.a_2<Boolean> closeDirSync(Context context) {
        return c.a_2.a(new CloseDirSyncAction(context));
    }

    /**
     * The type is Void, so the only value CleanConfirmCallback emits is null.
     */
    public static c.a_2<Void> confirmClean(Context context) {
        return c.a_2.a(new CleanConfirmAction(context));
    }

    public static c.a_2<File> pickAvatar(Context context) {
        return c.a_2.a(new AvatarOptionsAction(context));
    }

    /**
     * Unlike the collection confirmations, this emits on both buttons: true from b() and false
     * from c().
     */
    public static c.a_2<Boolean> confirmLogout(Context context) {
        return c.a_2.a(new LogoutConfirmAction(context));
    }

    public static c.a_2<Void> recycleFirst(Context context) {
        return c.a_2.a(new RecycleFirstAction(context));
    }

    public static c.a_2<Collection<MediaItem>> removePhotos(Context context, Collection<MediaItem> medias) {
        return c.a_2.a(new RemovePhotosAction(medias, context));
    }

    public static c.a_2<Collection<Media>> encryptPhotos(Context context, Collection<? extends Media> medias) {
        return c.a_2.a(new EncryptPhotosAction(medias, context));
    }

    /**
     * This one is typed on MediaKey rather than Media, so any MediaKey subtype can be passed.
     */
    public static c.a_2<Collection<MediaKey>> confirmEncrypt(Context context, Collection<? extends MediaKey> medias) {
        return c.a_2.a(new EncryptConfirmAction(medias, context));
    }

    /**
     * The collection confirmations below all copy their input. An empty collection shows no dialog
     * and emits nothing.
     */
    public static c.a_2<Collection<Media>> confirmDecrypt(Context context, Collection<? extends Media> medias) {
        return c.a_2.a(new DecryptConfirmAction(medias, context));
    }

    public static c.a_2<Collection<Media>> confirmRecycle(Context context, Collection<? extends Media> medias) {
        return c.a_2.a(new RecycleConfirmAction(medias, context));
    }

    public static c.a_2<Collection<Media>> confirmRemoveLocal(Context context, Collection<? extends Media> medias) {
        return c.a_2.a(new RemoveLocalConfirmAction(medias, context));
    }

    public static c.a_2<Collection<Media>> confirmDelete(Context context, Collection<? extends Media> medias) {
        return c.a_2.a(new DeleteConfirmAction(medias, context));
    }

    /**
     * person may be null. The dialog then formats its title and content with an empty name.
     */
    public static c.a_2<List<Media>> confirmRemoveFromPeople(Context context, List<Media> media, Person person) {
        return c.a_2.a(new RemovePeopleConfirmAction(media, person, context));
    }

    public static c.a_2<List<Media>> confirmRemoveFromEntity(Context context, List<Media> media) {
        return c.a_2.a(new RemoveEntityConfirmAction(media, context));
    }

    public static c.a_2<Boolean> confirmPeople(Context context, NCreatePeopleConfirm confirm) {
        return c.a_2.a(new PeopleConfirmAction(context, confirm));
    }

    /**
     * This dialog has a single ok button, and its callback is PeopleConfirmCallback.
     */
    public static c.a_2<Void> showMessage(Context context, String message) {
        return c.a_2.a(new ShowMessageAction(context, message));
    }

    public static c.a_2<Void> addFriend(Context context, String message) {
        return c.a_2.a(new AddFriendAction(context, message));
    }

    public static c.a_2<Boolean> choose(Context context, String title, String left, String right) {
        return c.a_2.a(new ChoiceDialogAction(context, title, left, right));
    }

    /**
     * These factories take an Activity rather than a plain Context.
     */
    public static c.a_2<Void> recognizingHint(Activity activity) {
        return c.a_2.a(new RecognizingHintAction(activity));
    }

    public static c.a_2<Boolean> syncHint(Activity activity) {
        return c.a_2.a(new SyncHintAction(activity));
    }

    public static c.a_2<Integer> sortStream(Activity context, int sort) {
        return c.a_2.a(new SortStreamAction(context, sort));
    }

    public static c.a_2<Boolean> invite(Activity activity) {
        return c.a_2.a(new InviteAction(activity));
    }
  /**
   * dialog must already be built, because getWindow() is dereferenced directly. This asks for the
   * soft keyboard to be visible when the window opens.
   */
  static void configureSoftInput(@NonNull Dialog dialog) {
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
