/*
 * Presenter for the liked-media screen. loadLikes pages through likes on the io scheduler and
 * delivers on the main thread; the paging cursor and hasMore live here and are updated by
 * LikesOnSubscribe. The other operations group media into keyed batches and share, count, save or
 * download them through the OnSubscribe and subscriber classes in this package.
 */
package lorriren.ui.presenter;

import android.app.Activity;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.download.MediaDownloader;
import lorriren.app.NetworkKit;
import lorriren.app.StreamMediaAdder;
import lorriren.model.UserSettings;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.data.Stream;
import lorriren.ui.select.ActionResult;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.rx.dialog.RxDialogs;

import solid.e.ToastUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LikesPresenter {

	/**
	 * Cursor for the next page. Null means the next load starts from the latest page.
	 */
	String nextCursor = null;
	boolean hasMore = false;

	Activity activity;
	StreamMediaAdder sessionAsyncKit;
	/**
	 * Passed to each saveToLibrary call made by uploadInBatches.
	 */
	rx.subjects.PublishSubject<Void> refreshSubject = rx.subjects.PublishSubject.create();
    private UserSettings appState;

    public LikesPresenter(Activity activity) {
		this.activity = activity;
		this.sessionAsyncKit = (StreamMediaAdder) App.getInstance().getBean("session_async_kit");

        appState = (UserSettings) App.getInstance().getBean("app_state");
	}

	public rx.subjects.PublishSubject<Void> getRefreshSubject() {
		return refreshSubject;
	}

    /**
     * Each subscription makes one page request. Refresh ignores the stored cursor.
     */
    public rx.Observable<Map<Stream, MosaicSection>> loadLikes(boolean refresh) {
		return rx.Observable.create(new LikesOnSubscribe(this, refresh))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
	}

	public boolean isHasMore() {
		return hasMore;
	}

	/**
	 * No scheduler is set here. The batch timer inside delivers its ticks on the main thread.
	 */
	public rx.Observable<Void> addMediasToStreams(final ActionResult target, final List<MediaItem> medias) {
		return rx.Observable.create(new AddMediasOnSubscribe(this, target, medias));
	}

	public rx.Observable<Integer> countMedias(final List<MediaItem> medias) {
		return rx.Observable.create(new CountMediasOnSubscribe(this, medias));
	}

    /**
     * Saves one batch per 500 ms tick through UploadBatchSubscriber, which stops the timer when
     * the iterator runs out. Nothing is returned to the caller.
     */
    public void uploadInBatches(final List<MediaItem> medias) {
        Map<Long, List<MediaItem>> batches = MediaItem.groupById(medias);
        Iterator<Map.Entry<Long, List<MediaItem>>> iterator = batches.entrySet().iterator();

        rx.Observable.interval(500L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UploadBatchSubscriber(this, iterator));
    }

	/**
	 * Returns the uid held by the settings object.
	 */
	public long getSyncTime() {
		return appState.getUid();
	}

    public void downloadMedias(final List<Media> medias) {
        final MediaDownloader downloader = MediaDownloader.getInstance();
        NetworkKit networkSpirit = (NetworkKit) App.getInstance().getBean("network_spirit");
        // Offline, a toast is shown and nothing is queued. On a non-wifi connection the traffic
        // warning decides; on wifi the list is queued at once.
        if (!networkSpirit.isConnected()) {
            ToastUtils.showToast(this.activity, R.string.network_bad_info);
            return;
        }

        if (!networkSpirit.isWifiConnected()) {
            RxDialogs.trafficWarning(activity)
                    .subscribe(new DownloadConfirmAction(this, downloader, medias));
        } else {
            downloader.enqueue(medias);
        }
    }
}
