// Stand-in for the Weibo SDK's WeiboMultiMessage (the SDK is served by no registry here).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
