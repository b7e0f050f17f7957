/*
 * Holds one process-wide Tencent SDK handle, built on the application context, and uses it to
 * start QQ shares and to pass activity results back to the SDK. getInstance creates the instance
 * lazily under a class lock. shareToQQ turns a ShareContent into the SDK's parameter bundle and
 * attaches a QQShareListener, which reports to the caller's subject.
 */
package lorriren.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import rx.subjects.PublishSubject;

import com.tencent.tauth.Tencent;
import com.zhujing.everphotoly.R;

import lorriren.App;

import solid.e.DeviceUtils;

public class QQShareManager {

    private static QQShareManager instance;

    public static QQShareManager getInstance() {
        if (instance == null) {
            synchronized (QQShareManager.class) {
                if (instance == null) {
                    instance = new QQShareManager(App.getInstance());
                }
            }
        }
        return instance;
    }

    private final Context context;
    private final Tencent tencent;

    private QQShareManager(Context context) {
        super();
        this.context = context;
        this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
    }

    public void shareToQQ(Activity from, ShareContent content,
                          PublishSubject<Integer> resultSubject) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        // The key names are the ones the Tencent SDK reads, and appName comes from the calling
        // activity's string resources.
        params.putString("title",             content.title);
        params.putString("summary",           content.description);
        params.putString("targetUrl",         content.targetUrl);
        params.putString("imageUrl",          content.imageUrl);
        params.putString("appName",           from.getString(R.string.app_name));

        tencent.shareToQQ(from, params, new QQShareListener(this, resultSubject));
    }

    public void handleActivityResult(int requestCode, int result, Intent data) {
        tencent.onActivityResult(requestCode, result, data);
    }

    /**
     * Checks for the QQ package by name, using the stored application context.
     */
    public boolean isQQInstalled() {
        return DeviceUtils.isPackageInstalled(context, "com.tencent.mobileqq");
    }
}
