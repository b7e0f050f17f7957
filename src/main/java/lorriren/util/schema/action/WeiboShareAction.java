/*
 * Shares the "title", "description" and "url" query values to Weibo, or shows an install prompt
 * toast when Weibo is missing.
 */
package lorriren.util.schema.action;

import android.content.Context;

import lorriren.sns.WeiboRedirectActivity;
import lorriren.sns.WeiboShareManager;
import lorriren.util.schema.SchemaAction;

import java.util.Map;

import solid.e.ToastUtils;

public class WeiboShareAction extends SchemaAction {

    @Override
    public boolean execute(Context context, Map<String, String> args) {
        WeiboShareManager weiboShareManager = WeiboShareManager.getInstance();
        if (!weiboShareManager.isWeiboInstalled()) {
            ToastUtils.showLongToast(context, "请安装微博");
        }
        else {
            String title = args.get("title");
            String description = args.get("description");
            String url = args.get("url");
            WeiboRedirectActivity.shareText(context, title, description, url);
            // Marks handled only after a share starts, while the install prompt branch still
            // returns true.
            markHandled();
        }
        return true;
    }

}
