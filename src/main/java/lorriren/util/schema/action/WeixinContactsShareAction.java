/*
 * Shares a web page built from the "title", "description" and "url" query values to a WeChat chat,
 * or toasts an install prompt when WeChat is missing. It returns true in both cases but marks
 * itself handled only after sharing.
 */
package lorriren.util.schema.action;

import android.content.Context;

import lorriren.util.schema.SchemaAction;

import java.util.Map;

import solid.e.ToastUtils;
import tc.lorriren.wxapi.WeChatKit;

public class WeixinContactsShareAction extends SchemaAction {

    @Override
    public boolean execute(Context context, Map<String, String> args) {
        WeChatKit weChatKit = WeChatKit.getInstance();
        if (!weChatKit.isWeChatInstalled()) {
            ToastUtils.showLongToast(context, "请安装微信");
        }
        else {
            String title = args.get("title");
            String description = args.get("description");
            String url = args.get("url");
            weChatKit.shareWebpageToSession(context, title, description, url);
            markHandled();
        }
        return true;
    }

}
