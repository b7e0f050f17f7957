/*
 * Shares a link to QQ using the "title", "description" and "url" query values along with a fixed
 * icon image. When QQ is not installed, it shows an install prompt toast instead.
 */
package lorriren.util.schema.action;

import android.content.Context;

import lorriren.sns.QQRedirectActivity;
import lorriren.sns.QQShareManager;
import lorriren.util.schema.SchemaAction;

import java.util.Map;

import solid.e.ToastUtils;

public class QqShareAction extends SchemaAction {

    @Override
    public boolean execute(Context context, Map<String, String> args) {
        QQShareManager qqShareManager = QQShareManager.getInstance();
        if (!qqShareManager.isQQInstalled()) {
            ToastUtils.showLongToast(context, "请安装QQ");
        }
        else {
            String title = args.get("title");
            String description = args.get("description");
            String url = args.get("url");
            String img = "https://snapshare.example/images/icon-150.png";
            QQRedirectActivity.shareText(context, title, description, url, img);
            markHandled();
        }
        return true;
    }

}
