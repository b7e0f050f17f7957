/*
 * Static entry points that wrap this package's actions in RxJava Observables, plus a few UI
 * helpers. Most methods build Observable.create around one OnSubscribe with subscribeOn io. The
 * work therefore runs only when the caller subscribes, and the caller chooses the observe thread.
 * markSyncedAsync and editMedia subscribe right away instead. saveToLibrary splits the selected
 * items into batches of 100, shows a ProgressDialog while they are saved, and signals the callback
 * subject when done.
 */
package lorriren.action;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.NetworkKit;
import lorriren.app.StreamSpirit;
import lorriren.download.MediaDownloader;
import lorriren.model.MediaRepository;
import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.AccountStorage;
import lorriren.model.data.LongRange;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.data.MediaKey;
import lorriren.model.data.MediaMeta;
import lorriren.model.data.Stream;
import lorriren.model.data.User;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NStreamPeoples;
import lorriren.ui.select.BatchRequest;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.grouping.BooleanFunctions;
import lorriren.util.rx.dialog.ProgressSubscriber;
import lorriren.util.rx.dialog.RxDialogs;
import lorriren.util.rx.dialog.RxHelper;

import solid.e.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaActions2 {

    static void startEditor(Context context, String path) {
        File file = new File(path);

        Intent baseIntent = new Intent(Intent.ACTION_EDIT);
        baseIntent.setDataAndType(Uri.fromFile(file), "image/*");
        baseIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooser = Intent.createChooser(baseIntent, context.getString(R.string.edit));
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { baseIntent });
        context.startActivity(chooser);
    }

    /**
     * api and cache may be null, in which case only the local store is consulted.
     */
    public static rx.Observable<Stream> loadStream(StreamManager repo, LorrirenApi api, StreamSpirit cache, long mediaId) {
        return rx.Observable.create(new LoadStreamOnSubscribe(repo, mediaId, api, cache))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public static rx.Observable<List<User>> loadAlbums(StreamManager repo, long mediaId) {
        return rx.Observable.create(new LoadAlbumsOnSubscribe(repo, mediaId))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * sort becomes LoadMosaicOnSubscribe's mode, so it also chooses between stream and day
     * sections.
     */
    public static rx.Observable<List<MosaicSection>> loadMosaicPage(StreamManager repo, long albumId, int sort) {
        return rx.Observable.create(new LoadMosaicOnSubscribe(repo, albumId, sort))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public static rx.Observable<List<MediaItem>> loadMediaPage(StreamManager repo, long albumId) {
        return rx.Observable.create(new LoadMediaPageOnSubscribe(repo, albumId))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public static rx.Observable<NStreamPeoples> loadPeoples(LorrirenApi api, long streamId) {
        return rx.Observable.create(new StreamPeoplesAction(api, streamId))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }
    public static rx.Observable<List<AccountStorage>> loadTagList(LorrirenApi api, long streamId) {
        return rx.Observable.create(new PendingContactsAction(api, streamId))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * As with the other builders, nothing is sent until the returned Observable is subscribed.
     */
    public static rx.Observable<Void> renameStream(LorrirenApi api, StreamManager manager, StreamSpirit cache, long streamId, String newName) {
        return rx.Observable.create(new RenameStreamAction(api, streamId, newName, manager, cache))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public static rx.Observable<Void> setMediaFlag(LorrirenApi api, StreamManager manager,
                                           long streamId, boolean flag) {
        return rx.Observable.create(new StreamFlagAction(api, streamId, flag, manager))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public static rx.Observable<Void> clearMediaFlag(LorrirenApi api, StreamManager manager,
                                             long streamId, boolean flag) {
        return rx.Observable.create(new ToggleStreamFlagAction(api, streamId, flag, manager))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public static rx.Observable<Void> hideMedia(StreamManager manager, long streamId) {
        return rx.Observable.create(new HideMediaOnSubscribe(manager, streamId))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * This is fire-and-forget: it subscribes at once on RxHelper's io scheduler and returns
     * nothing, so callers cannot wait for the store updates.
     */
    public static void markSyncedAsync(StreamManager store, long streamId) {
        RxHelper.fromAction(new MarkSyncedAction(store, streamId))
                .subscribeOn(RxHelper.ioScheduler())
                .subscribe(RxHelper.newSubscriber());
    }

    /**
     * A server error code of 20301 still lets the local delete proceed, and the Observable
     * completes normally.
     */
    public static rx.Observable<Void> deleteMedia(LorrirenApi api, StreamManager store, long streamId) {
        return rx.Observable.create(new DeleteMediaOnSubscribe(api, streamId, store))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public static rx.Observable<Void> removeFromLibrary(LorrirenApi api, StreamManager store, UserSettings user, long mediaId) {
        return rx.Observable.create(new RemoveFromLibraryOnSubscribe(api, mediaId, user, store))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * lastDateTaken is passed to the store as the page argument of getMediaInteraction.
     */
    public static rx.Observable<BatchRequest> loadSocialPage(StreamManager store, long streamArgs, long lastDateTaken) {
        return rx.Observable.create(new LoadSocialPageOnSubscribe(store, streamArgs, lastDateTaken))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * uid is passed as LoadMediaSocialOnSubscribe's first constructor argument and media_id as its
     * second.
     */
    public static rx.Observable<BatchRequest> loadMediaSocial(LorrirenApi api, StreamManager store, UserSettings user, long media_id, final long uid) {
        return rx.Observable.create(new LoadMediaSocialOnSubscribe(uid, media_id, api, user, store))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }
    /**
     * A like emits a LongRange of uid and time; an unlike emits null.
     */
    public static rx.Observable<LongRange> setLike(LorrirenApi api, StreamManager store, UserSettings user, long mediaId, long commentId, boolean like) {
        return rx.Observable.create(new SetLikeOnSubscribe(like, api, mediaId, commentId, user, store))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    public static rx.Observable<MediaMeta> addComment(LorrirenApi api, StreamManager store, UserSettings user, long mediaId, long commentId, String content) {
        return rx.Observable.create(new AddCommentOnSubscribe(api, mediaId, commentId, content, user, store))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * replyUser must be a decimal long. Long.parseLong throws otherwise, before any request is
     * made, and the Observable errors.
     */
    public static rx.Observable<MediaMeta> replyComment(LorrirenApi api, StreamManager store, UserSettings user, long mediaId, long commentId, String content, String replyUser, long replyActivityId) {
        return rx.Observable.create(new ReplyCommentOnSubscribe(api, mediaId, commentId, content, replyUser, replyActivityId, user, store))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Subscribes immediately. The exported path goes to EditImageSubscriber, which opens the
     * chooser only for a non-empty path.
     */
    public static void editMedia(final Context context, MediaRepository mediaRepo, StreamManager streamManager, MediaKey media) {
        ApiRequests.exportMedia(context, mediaRepo, streamManager, media)
                .subscribe(new EditImageSubscriber(context));
    }

    /**
     * Branches on the cached source type. Type 2 downloads depending on the network: with no
     * connection a toast is shown, on a non-Wi-Fi connection a traffic warning dialog comes first,
     * and on Wi-Fi the item is queued at once. Types 1 and 4 toast the local file path, type 3
     * shows a fixed message, and any other value does nothing.
     */
    public static void showMediaStatus(Context context, Media media) {
        // 2: online only, 1: local original, 4: local and not synced, 3: original not uploaded
        int sourceType = PhotoCache.getSourceType(media);
        if (sourceType == 2) {
            final MediaDownloader downloader = MediaDownloader.getInstance();
            // The bean looked up under "network_spirit" is cast to NetworkKit, so a bean of
            // another type throws ClassCastException here.
            NetworkKit network = (NetworkKit) App.getInstance().getBean("network_spirit");
            if (!network.isConnected()) {
                ToastUtils.showToast(context, R.string.network_bad_info);
            } else if (!network.isWifiConnected()) {
                RxDialogs.trafficWarning(context)
                        .filter(BooleanFunctions.identity)
                        .subscribe(new DownloadConfirmAction(downloader, media));
            } else {
                downloader.enqueue(Collections.singletonList(media));
            }
        } else if (sourceType == 1) {
            File file = PhotoCache.getLocalFile(media);
            String path = file.getAbsolutePath();
            ToastUtils.showToast(context, "原图位置：" + path);
        } else if (sourceType == 4) {
            File file = PhotoCache.getLocalFile(media);
            String path = file.getAbsolutePath();
            ToastUtils.showToast(context, "本地未同步图片：" + path);
        } else if (sourceType == 3) {
            ToastUtils.showToast(context, "原图还未上传");
        }

    }

    /**
     * Keeps only the MediaItem elements of data. With none, the callback fires at once and no
     * dialog is shown. Otherwise a progress dialog tracks the batched saves, and NotifyDoneAction
     * fires the callback when ProgressSubscriber completes.
     */
    public static void saveToLibrary(Context context, LorrirenApi api, long uid, List<? extends Media> data, rx.subjects.PublishSubject<Void> callback) {
        ProgressDialog dialog = new ProgressDialog(context);
        // counter is shared by every batch and holds the running number of items saved.
        AtomicInteger counter = new AtomicInteger(0);

        // gather MediaItems
        final List<MediaItem> items = new ArrayList<MediaItem>(data.size());
        for (Media item : data) {
            if (item instanceof MediaItem) {
                items.add((MediaItem) item);
            }
        }

        if (items.size() == 0) {
            callback.onNext((Void) null);
        } else {
            // The first message shows 1 of n before any batch has finished.
            dialog.setMessage(context.getString(R.string.save_to_lib_progress, 1, items.size()));
            dialog.show();
            final ProgressSubscriber progress = new ProgressSubscriber(context, dialog);

            progress
                    .setNextAction(new ProgressMessageAction(dialog, context, items))
                    .setCompleteAction(new NotifyDoneAction(callback));

            // Batches of 100: for example, 250 items give batches of 100, 100 and 50. Each batch
            // is handed to SaveBatchAction, whose requests run one at a time on the serial
            // executor.
            rx.Observable.from(items)
                    .buffer(100)
                    .forEach(new SaveBatchAction(api, uid, counter, progress, items));

        }
    }
}
