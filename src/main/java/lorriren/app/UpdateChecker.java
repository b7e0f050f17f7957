package lorriren.app;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import lorriren.App;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NAppUpdateInfo;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the server's application settings for update info. The server sends it only when a newer
 * build exists for this client, so its presence means an update.
 */
public final class UpdateChecker {

    private static UpdateChecker instance;

    public static synchronized UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    /**
     * Emits true after opening the download link of the update, false when there is none.
     */
    public Observable<Boolean> checkUpdate() {
        return Observable.fromCallable(new Callable<NAppUpdateInfo>() {
            @Override
            public NAppUpdateInfo call() {
                LorrirenApi api = App.getInstance().getBean("api");
                return api.getAppSettings().data.appUpdateInfo;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new rx.functions.Func1<NAppUpdateInfo, Boolean>() {
                    @Override
                    public Boolean call(NAppUpdateInfo info) {
                        if (info == null || TextUtils.isEmpty(info.appLink)) {
                            return false;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.appLink));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getInstance().startActivity(intent);
                        return true;
                    }
                });
    }
}
