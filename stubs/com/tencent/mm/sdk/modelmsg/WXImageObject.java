// Stand-in for the WeChat SDK's WXImageObject (the SDK is served by no registry here).
package com.tencent.mm.sdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public String imageUrl;
}
